package app.ui.compose2

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.HorizonTypography

/** The provided text styles (none: built by the factory for the theme mode) and their factory. */
object TypographyLocals {
    @JvmField val LocalTextStyles = staticCompositionLocalOf<HorizonTypography?> { null }
    @JvmField val LocalTextStylesFactory = staticCompositionLocalOf { TypographyFactory.Default }
}
