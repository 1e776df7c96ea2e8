package selection

/** Where a handle is drawn for its text position. */
object HandleCoordinates {
    /** The handle's position: the text position moved down by one pixel so it sits below the line. */
    @JvmStatic
    fun adjust(position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt()) + 1f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
