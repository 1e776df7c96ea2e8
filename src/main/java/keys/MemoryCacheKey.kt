package keys

/** The image loader's extras key of its memory cache. */
object MemoryCacheKey {
    @JvmField val KEY = ExtraKey("memoryCache")
}
