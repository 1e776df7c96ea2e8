package text

/** A range of a text packed into one Long: start in the high 32 bits, end in the low 32 bits. */
@JvmInline
value class TextRegion(val packed: Long) {
    val start: Int get() = (packed shr 32).toInt()
    val end: Int get() = packed.toInt()
}
