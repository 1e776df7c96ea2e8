package app.layout.unit

import androidx.compose.ui.unit.IntSize

object SizeUtils {
    /** size packed into a Long: width in the high, height in the low 32 bits. */
    fun toSize(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
