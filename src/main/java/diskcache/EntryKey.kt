package diskcache

/** A disk cache entry's key. */
class EntryKey(@JvmField val key: String)
