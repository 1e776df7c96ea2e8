package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The colours of one theme mode that spinners and button styles draw with: [color] in front,
 * [secondary] for muted content, [backgroundColor] behind. The Long fields are the packed values
 * for Java readers.
 */
class SpinnerTheme(val color: Color, secondary: Color, backgroundColor: Color) {
    /** The colour content (spinner, icon) is drawn in: [color]. */
    val contentColor: Color get() = color

    @JvmField val foreground: Long = color.value.toLong()
    @JvmField val alpha: Long = secondary.value.toLong()
    @JvmField val background: Long = backgroundColor.value.toLong()
}

/** The spinner theme of the standard (light) mode. */
val spinnerLightTheme = lazy { SpinnerTheme(Color(0xFF0F1419), Color(0xFF536471), Color.White) }

/** The spinner theme of the dark (lights-out) mode. */
val spinnerDarkTheme = lazy { SpinnerTheme(Color(0xFFE7E9EA), Color(0xFF71767B), Color.Black) }
