package graphics

import androidx.compose.ui.graphics.Color

/** Packed colours from ARGB values, for callers that hold colours as Long. */
object ColorFactory {
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
