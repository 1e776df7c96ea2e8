package diskcache

/** A read view of an entry as it was when taken. */
class EntrySnapshot(@JvmField val entry: DiskStore.Entry)
