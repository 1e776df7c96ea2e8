package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The app's theme as screens read it: the provided colours and text styles. */
object GrokTheme {
    /** The provided colours, or those the factory builds for the provided theme mode (none: the system's). */
    val colors: ThemeColors
        @Composable get() = ThemeDefaults.colors(currentComposer)

    /** The text styles, body from the material theme. */
    val typography: HorizonTypography
        @Composable get() = MaterialTheme.typography.let {
            HorizonTypography(it.bodyMedium, bodySmall = it.bodySmall, bodyMedium = it.bodyMedium, titleMedium = it.titleMedium)
        }

    /** The corner shapes (small, medium, large ...) of the material theme. */
    val shapes: androidx.compose.material3.Shapes
        @Composable get() = MaterialTheme.shapes

    /** The colours beyond the base set: code blocks and inline code, for the provided theme mode (none: the system's). */
    val extendedColors: ExtendedColors
        @Composable get() = ExtendedColors(isAppInDarkTheme())
}
