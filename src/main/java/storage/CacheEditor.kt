package storage

import diskcache.DiskStore
import diskcache.EntryKey

/** An edit of one disk cache entry: its files are written, then committed to [cache]. */
class CacheEditor(@JvmField val cache: Any, @JvmField val entryKey: Any, @JvmField val files: List<java.io.File>) {
    /** Publishes the edit when [success], else drops it. */
    fun commit(success: Boolean) {
        if (success) (cache as DiskStore).put(DiskStore.Entry((entryKey as EntryKey).key, files))
    }
}
