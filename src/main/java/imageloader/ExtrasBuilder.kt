package imageloader

/** The image loader's extra settings by key. */
class ExtrasBuilder {
    @JvmField val map: MutableMap<Any, Any?> = LinkedHashMap()
}
