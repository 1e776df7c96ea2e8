package app.compose

import androidx.compose.ui.graphics.Color

/** Colour helpers of the animated UI pieces. */
object ColorUtils {
    /** The base of the dimming overlay drawn under gradients. */
    val OVERLAY_BASE = Color.Black

    /** [color] with its alpha replaced by [alpha]. */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    /** A colour read from a composition local by Java code, packed (Color.value). */
    @JvmStatic
    fun packed(color: Any?): Long = (color as Color).value.toLong()
}
