package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.compose2.ThemeModeLocals

/** The provided theme mode (none: follow the system), as Java and Kotlin callers read it. */
object DarkModeKey {
    @JvmField val key = ThemeModeLocals.LocalThemeMode

    val current: ThemeMode?
        @Composable @ReadOnlyComposable get() = key.current
}
