package app.compose.unit

/** The halves of a packed DpSize (width in the high 32 bits, height in the low), in dp. */
object DpSizeHelper {
    fun horizontal(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun vertical(packed: Long): Float = Float.fromBits(packed.toInt())
}
