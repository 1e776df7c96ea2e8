package schema

/** A serial descriptor's name and element names. */
class SchemaDescriptor(@JvmField val serialName: String, @JvmField val elements: List<String>)
