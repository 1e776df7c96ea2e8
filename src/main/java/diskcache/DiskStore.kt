package diskcache

/** Entries kept on disk by key; committed edits become readable entries. */
class DiskStore(@JvmField val directory: java.io.File) {
    private val entries = HashMap<String, Entry>()

    /** A readable entry: its files. */
    class Entry(@JvmField val key: String, @JvmField val files: List<java.io.File>)

    @Synchronized
    fun getEntry(key: String): Entry? = entries[key]

    @Synchronized
    fun put(entry: Entry) {
        entries[entry.key] = entry
    }
}
