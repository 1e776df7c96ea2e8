package app.text

/** Text ranges packed as start in the high and end in the low 32 bits. */
object RangeCodec {
    /** The empty range at offset 0. */
    const val ZERO = 0L
}
