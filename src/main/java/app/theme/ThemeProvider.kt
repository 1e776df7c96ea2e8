package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The provided colours (none: built by the factory for the theme mode) and their factory. */
object ThemeProvider {
    @JvmField val LocalColors = staticCompositionLocalOf<ThemeColors?> { null }
    @JvmField val LocalColorsFactory = staticCompositionLocalOf { ColorsFactory.Default }
}
