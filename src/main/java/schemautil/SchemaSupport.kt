package schemautil

import schema.SchemaDescriptor

/** Derived data of a descriptor. */
object SchemaSupport {
    /** The index of each element name. */
    @JvmStatic
    fun compute(descriptor: SchemaDescriptor, elements: List<String>): Map<String, Int> =
        elements.withIndex().associate { (index, name) -> name to index }
}
