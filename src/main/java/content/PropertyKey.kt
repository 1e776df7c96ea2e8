package content

/** A typed key of a value recorded by [TextContentBuilder]. */
class PropertyKey<T>(val name: String) {
    override fun toString() = name
}
