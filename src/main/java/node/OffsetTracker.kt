package node

/** Records how offsets move while a text is changed: pairs of (offset, length delta). */
class OffsetTracker(initialCapacity: Int, @JvmField val inverse: Boolean) {
    @JvmField val changes: ArrayList<Long> = ArrayList(initialCapacity)

    fun record(offset: Int, delta: Int) {
        changes.add((offset.toLong() shl 32) or (delta.toLong() and 0xffffffffL))
    }

    /** Maps [offset] through the recorded changes. */
    fun map(offset: Int): Int {
        var result = offset
        for (change in changes) {
            val at = (change shr 32).toInt()
            val delta = change.toInt()
            if (at < offset) result += if (inverse) -delta else delta
        }
        return result.coerceAtLeast(0)
    }
}
