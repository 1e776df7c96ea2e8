package singletons

/** A serializer of an object: it writes no fields, only the object's annotations. */
class SingletonSerializer(
    @JvmField val serialName: String,
    @JvmField val annotations: List<Annotation> = emptyList(),
)
