package app.ui.compose2

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ThemeMode

/** The provided theme mode (none: the system's). */
object ThemeModeLocals {
    @JvmField val LocalThemeMode = staticCompositionLocalOf<ThemeMode?> { null }
}
