package app.compose2

import androidx.compose.ui.graphics.Color

/**
 * The colours (packed Color values) that controls drawn over content use in one theme mode:
 * [primary] fill, [secondary] muted fill, [onPrimary] content on the fill, [border] outline.
 */
class OverlayColors(primary: Color, secondary: Color, onPrimary: Color, border: Color) {
    @JvmField val primary: Long = primary.value.toLong()
    @JvmField val secondary: Long = secondary.value.toLong()
    @JvmField val onPrimary: Long = onPrimary.value.toLong()
    @JvmField val border: Long = border.value.toLong()

    /** A snackbar's container, text and action colours: the fill and the content on it. */
    val surfaceColor: Long get() = primary
    val contentColor: Long get() = onPrimary
    val actionColor: Long get() = onPrimary
    /** The overlay colour a highlighted icon and its tinted backdrop take ([primary]). */
    @JvmField val color: Long = this.primary
    /** The account icon's stand-in art: the muted fill behind it ([border]) and its tint ([secondary]). */
    @JvmField val backgroundColor: Long = this.border
    @JvmField val iconColor: Long = this.secondary

    companion object {
        /** The standard (light) theme's overlay colours. */
        val Light = OverlayColors(Color(0xFF0F1419), Color(0xFF536471), Color.White, Color(0xFFCFD9DE))

        /** The lights-out (dark) theme's overlay colours. */
        val Dark = OverlayColors(Color(0xFFE7E9EA), Color(0xFF71767B), Color.Black, Color(0xFF2F3336))
    }
}
