/*
 * Fills a sealed type's descriptor with two elements: "type", a string naming the subclass, and
 * "value". The "value" element is a contextual descriptor named after the base type, with one
 * element per subclass descriptor under its serial name. The serializer's annotations are then
 * copied onto the outer descriptor.
 */
package sealed

import common.DescriptorBuilders
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind

/** Fills a sealed type's descriptor: a "type" name and a "value" that is one of the subclasses. */
class SealedDescriptorLambda(
    private val serializer: SealedSerializer,
    private val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        val value =
            DescriptorBuilders.buildStructuredSerialDescriptor(
                "kotlinx.serialization.Sealed<${serializer.baseName}>",
                SerialKind.CONTEXTUAL,
                arrayOf(),
            ) { sub -> serializer.subclassDescriptors.forEach { (name, descriptor) -> sub.element(name, descriptor) } }
        builder.element("value", value)
        builder.annotations = serializer.annotations
    }
}
