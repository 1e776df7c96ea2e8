package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The app's theme as screens read it: the provided colours and text styles. */
object GrokTheme {
    /** The provided colours, or those the factory builds for the default theme mode. */
    val colors: ThemeColors
        @Composable get() = ThemeProvider.LocalColors.current
            ?: ThemeProvider.LocalColorsFactory.current.create(ThemeDefaults.systemMode(currentComposer), currentComposer)

    /** The text styles, body from the material theme. */
    val typography: HorizonTypography
        @Composable get() = HorizonTypography(MaterialTheme.typography.bodyMedium)
}
