package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The provided spinner theme (none: resolved by the provider) and its provider. */
val LocalSpinnerTheme = staticCompositionLocalOf<SpinnerTheme?> { null }

val LocalSpinnerThemeProvider = staticCompositionLocalOf<SpinnerThemeProvider> { ThemeStyles }

/** The same two locals under the names Java callers read. */
object SpinnerThemeLocal {
    @JvmField val spinnerTheme = LocalSpinnerTheme
    @JvmField val theme = LocalSpinnerTheme
    @JvmField val spinnerThemeProvider = LocalSpinnerThemeProvider
    @JvmField val provider = LocalSpinnerThemeProvider
    @JvmField val localProvider = LocalSpinnerThemeProvider
    @JvmField val providerLocal = LocalSpinnerThemeProvider
    @JvmField val themeKey = LocalSpinnerThemeProvider

    /** The provided spinner theme, if any. */
    val current: SpinnerTheme?
        @Composable @ReadOnlyComposable get() = LocalSpinnerTheme.current
}
