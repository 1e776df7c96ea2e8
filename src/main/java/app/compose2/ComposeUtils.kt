package app.compose2

import selection.HandleNode

/** Geometry helpers of the selection handles. */
object ComposeUtils {
    /**
     * The handle's touch point: the anchor moved up by the handle's height so a finger does not
     * cover the selected text (x in the high, y in the low 32 bits, as Float bits).
     */
    @JvmStatic
    fun mapTouchToOffset(anchor: Long, manager: HandleNode.Manager, handle: Any?, size: Long): Long {
        val x = Float.fromBits((anchor shr 32).toInt())
        val y = Float.fromBits(anchor.toInt()) - (size.toInt()).toFloat()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
