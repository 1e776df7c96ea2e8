/*
 * Fills a class descriptor builder for a sealed serializer in two modes picked by kind.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PolymorphicDescriptorBuilder (val target: SealedClassSerializer<*>, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            // Kind 0 builds the outer shape: a string type element and a value element whose
            // contextual descriptor is filled by a kind 1 builder for the same target, then copies
            // the target's annotations.
            0 -> {
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    elementName = "value",
                    descriptor = buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + target.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL, *emptyArray<SerialDescriptor>(), builder = PolymorphicDescriptorBuilder(target, 1)
                    )
                )
                builder.annotations = target.annotations
            }

            else -> {
                // Kind 1 adds one element per subclass entry, named by its key, with that
                // serializer's descriptor.
                for ((key, value) in target.subclasses)
                    builder.element(key, value.descriptor)
            }
        }
    }
}
