package cache

import java.io.File

/** The entries of a disk cache by key; removing one deletes its files. */
class DiskCache(@JvmField val directory: File) {
    private val entries = LinkedHashMap<String, CacheEntry>()

    /**
     * Takes [entry] out of the cache and deletes its files; while readers hold it, marks it pending
     * removal instead, and the last reader's release removes it. False when it was not there.
     */
    @Synchronized
    fun removeEntry(entry: CacheEntry): Boolean {
        if (entry.lockCount > 0 && entry.key in entries) {
            entry.pendingRemoval = true
            return true
        }
        if (entries.remove(entry.key) == null) return false
        entry.files.forEach { it.delete() }
        return true
    }
}

/**
 * One cached value's files. [lockCount] counts the readers holding it; [pendingRemoval] marks an
 * entry to delete once the last of them lets go.
 */
class CacheEntry(@JvmField val key: String, @JvmField val files: List<File>) {
    @JvmField var lockCount: Int = 0
    @JvmField var pendingRemoval: Boolean = false
}
