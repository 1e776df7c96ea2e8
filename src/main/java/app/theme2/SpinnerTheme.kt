package app.theme2

import androidx.compose.ui.graphics.Color

/** The colour a loading spinner is drawn in, per theme mode. */
class SpinnerTheme(val color: Color)

/** The spinner theme of the standard (light) mode. */
val spinnerLightTheme = lazy { SpinnerTheme(Color(0xFF0F1419)) }

/** The spinner theme of the dark (lights-out) mode. */
val spinnerDarkTheme = lazy { SpinnerTheme(Color(0xFFE7E9EA)) }

