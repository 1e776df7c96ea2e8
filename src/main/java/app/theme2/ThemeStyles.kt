/*
 * Maps each ThemeMode to a spinner theme, reading the light or dark state's current value during
 * composition.
 */
package app.theme2

import app.theme.ThemeMode

import androidx.compose.runtime.Composable

object ThemeStyles : SpinnerThemeProvider {
    @Composable
    override fun resolve(themeVariant: ThemeMode): SpinnerTheme {
        return when (themeVariant) {
            ThemeMode.STANDARD -> spinnerLightTheme.value
            ThemeMode.LIGHTS_OUT -> spinnerDarkTheme.value
        }
    }
}
