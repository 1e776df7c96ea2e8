package markers

/** The tags attached to a node, by tag. */
class TagRegistry {
    @JvmField val entries: HashMap<Any?, Any?> = HashMap()
}
