package navigation

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import singletons.SingletonSerializer

/** Descriptor-builder steps selected by [kind]; 7 gives an object's descriptor its annotations. */
class IndexedLambda(
    private val kind: Int,
    private val target: Any,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            7 -> builder.annotations = (target as SingletonSerializer).annotations
            else -> Unit
        }
    }
}
