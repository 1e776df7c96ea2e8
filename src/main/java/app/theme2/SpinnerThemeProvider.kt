package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.ThemeMode
import runtime.call

/** Picks the spinner theme for a theme mode. */
interface SpinnerThemeProvider {
    @Composable
    fun resolve(themeVariant: ThemeMode): SpinnerTheme

    /** [resolve] for Java callers that hold their composer. */
    fun resolve(themeVariant: ThemeMode, composer: Composer): SpinnerTheme = composer.call { resolve(themeVariant) }

    /** [resolve] under the name Kotlin callers use. */
    @Composable
    fun create(themeVariant: ThemeMode): SpinnerTheme = resolve(themeVariant)

    companion object {
        /** The provided spinner theme provider. */
        val current: SpinnerThemeProvider
            @Composable @ReadOnlyComposable get() = LocalSpinnerThemeProvider.current
    }
}
