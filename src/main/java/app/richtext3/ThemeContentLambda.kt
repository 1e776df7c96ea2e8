/*
 * Composable content that shows a 12 dp spinner colored from a spinner theme. Only the size and
 * the color are passed to Spinner, and its other arguments stay null.
 */
package app.richtext3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.component.Spinner
import app.theme.DarkModeKey
import app.theme.ThemeMode
import app.theme2.LocalSpinnerTheme
import app.theme2.LocalSpinnerThemeProvider

internal val ThemeContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val size = 12.dp
    var spinnerTheme = LocalSpinnerTheme.current
    if (spinnerTheme == null) {
        // With no theme supplied locally, the provider resolves one from a theme mode.
        val provider = LocalSpinnerThemeProvider.current
        var mode = DarkModeKey.current
        // With no explicit mode, inspection mode always uses STANDARD, so the result there doesn't
        // depend on the system setting. Otherwise a dark system theme picks LIGHTS_OUT and a light
        // one picks STANDARD.
        if (mode == null) {
            val inspectionMode = LocalInspectionMode.current
            mode = if (inspectionMode) {
                ThemeMode.STANDARD
            } else if (isSystemInDarkTheme()) {
                ThemeMode.LIGHTS_OUT
            } else {
                ThemeMode.STANDARD
            }
        }
        spinnerTheme = provider.resolve(mode)
    }
    Spinner(null, null, null, size, spinnerTheme.color, null, null)
}
