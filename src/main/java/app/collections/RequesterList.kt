package app.collections

/**
 * A growable array of requesters. Only the first [size] slots of [items] are in use; the rest are
 * spare capacity.
 */
class RequesterList(
    @JvmField var items: Array<Any?> = arrayOfNulls(16),
    @JvmField var size: Int = 0,
)
