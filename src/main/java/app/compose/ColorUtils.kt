package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Colour helpers of the animated UI pieces. */
object ColorUtils {
    /** The base of the dimming overlay drawn under gradients. */
    val OVERLAY_BASE = Color.Black

    /** The two ends of the gradient a remote image shows in previews. */
    val GRADIENT_START = Color(0xFF2F3336)
    val GRADIENT_END = Color(0xFF71767B)

    /** [color] with its alpha replaced by [alpha]. */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    /** A colour read from a composition local by Java code, packed (Color.value). */
    @JvmStatic
    fun packed(color: Any?): Long = (color as Color).value.toLong()

    /** A painter that fills its bounds with the packed [color] (ColorPainter, for Java callers). */
    @JvmStatic
    fun painter(color: Long): Painter = ColorPainter(Color(color.toULong()))
}
