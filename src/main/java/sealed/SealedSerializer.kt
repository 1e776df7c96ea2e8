package sealed

import kotlinx.serialization.descriptors.SerialDescriptor

/** A serializer of a sealed type: its base name and its subclasses' descriptors by serial name. */
class SealedSerializer(
    @JvmField val baseName: String,
    @JvmField val subclassDescriptors: Map<String, SerialDescriptor>,
    @JvmField val annotations: List<Annotation> = emptyList(),
)
