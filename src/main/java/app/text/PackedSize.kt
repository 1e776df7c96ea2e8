package app.text

/** A width and height packed in one Long: width in the high 32 bits, height in the low 32. */
@JvmInline
value class PackedSize(val packed: Long)
