package app.theme

import androidx.compose.ui.text.TextStyle

/** The app's text styles of one theme mode (the members read so far). */
class HorizonTypography(
    @JvmField val body: TextStyle,
    /** The secondary text style (small buttons' labels); the body style until a theme sets its own. */
    @JvmField val subtext1: TextStyle = body,
) {
    /** The body text colour (packed Color), for Java callers. */
    fun bodyColor(): Long = body.color.value.toLong()

    /** The secondary text colour (packed Color), for Java callers. */
    fun subtext1Color(): Long = subtext1.color.value.toLong()
}
