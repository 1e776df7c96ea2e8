package app.theme

import androidx.compose.ui.text.TextStyle

/** The app's text styles of one theme mode (the members read so far). */
class HorizonTypography(@JvmField val body: TextStyle) {
    /** The body text colour (packed Color), for Java callers. */
    fun bodyColor(): Long = body.color.value.toLong()
}
