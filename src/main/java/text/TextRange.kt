package text

/** A selection or range in a text, packed as start in the high and end in the low 32 bits. */
@JvmInline
value class TextRange(val packed: Long) {
    constructor(start: Int, end: Int) : this((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))

    val start: Int get() = (packed shr 32).toInt()
    val end: Int get() = packed.toInt()
    val collapsed: Boolean get() = start == end
}
