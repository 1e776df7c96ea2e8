package app.util

/** Two ints packed in a long: the first in the high, the second in the low 32 bits. */
object LongPacking {
    @JvmStatic
    fun packInts(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xffffffffL)
}
