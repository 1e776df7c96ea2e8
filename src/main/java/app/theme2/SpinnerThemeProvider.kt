package app.theme2

import androidx.compose.runtime.Composable
import app.theme.ThemeMode

/** Picks the spinner theme for a theme mode. */
interface SpinnerThemeProvider {
    @Composable
    fun resolve(themeVariant: ThemeMode): SpinnerTheme
}
