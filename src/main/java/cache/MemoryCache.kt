package cache

/** Decoded images kept in memory, the least recently used dropped past [maxEntries]. */
class MemoryCache(private val maxEntries: Int) {
    private val entries = object : LinkedHashMap<String, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any>?): Boolean = size > maxEntries
    }

    @Synchronized
    operator fun get(key: String): Any? = entries[key]

    @Synchronized
    operator fun set(key: String, value: Any) {
        entries[key] = value
    }
}
