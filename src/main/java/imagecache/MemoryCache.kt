package imagecache

import app.analytics.TaskDispatcher

/**
 * The least-recently-used bitmap cache of a strong memory cache (TaskDispatcher kind 5). Entries
 * evicted to make room go to the owner's BitmapCallback.
 */
class MemoryCache(maxSize: Int, private val owner: TaskDispatcher) {
    val lock = Any()

    var size = 0
        private set

    var maxSize = maxSize
        private set

    private val entries = LinkedHashMap<MemoryCacheKey, CacheEntry>(0, 0.75f, true)

    fun get(key: MemoryCacheKey): Any? = synchronized(lock) { entries[key] }

    fun put(key: MemoryCacheKey, entry: CacheEntry) {
        val previous = synchronized(lock) {
            size += entry.size
            entries.put(key, entry)?.also { size -= it.size }
        }
        if (previous != null) evicted(key, previous)
        trimToSize(maxSize)
    }

    fun remove(key: MemoryCacheKey) {
        val previous = synchronized(lock) { entries.remove(key)?.also { size -= it.size } }
        if (previous != null) evicted(key, previous)
    }

    /** Drops the eldest entries until the cache holds at most [target] bytes; -1 empties it. */
    fun trimToSize(target: Int) {
        while (true) {
            val eldest = synchronized(lock) {
                if (size <= target || entries.isEmpty()) return
                val first = entries.entries.iterator().next()
                entries.remove(first.key)
                size -= first.value.size
                first
            }
            evicted(eldest.key, eldest.value)
        }
    }

    private fun evicted(key: MemoryCacheKey, entry: CacheEntry) {
        (owner.receiver as BitmapCallback).store(key, entry.bitmap, entry.extras, entry.size)
    }
}
