/*
 * Supplies theme colours to content: a set already provided through ThemeProvider.LocalColors
 * wins; otherwise colours resolved for the current theme mode are provided.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import runtime.call

/** Draws content in the app's theme colours (those provided, else the current theme mode's). */
object AppThemeProvider {
    fun Provide(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) = composer.call {
        // With no theme mode set, ThemeDefaults' default config is resolved instead.
        val colors = ThemeProvider.LocalColors.current
            ?: ThemeProvider.LocalColorsFactory.current.resolve(ThemeModeLocals.LocalThemeMode.current ?: ThemeDefaults.defaultThemeConfig())
        CompositionLocalProvider(ThemeProvider.LocalColors provides colors) { content(currentComposer, 0) }
    }
}
