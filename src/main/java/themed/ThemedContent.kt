/*
 * Draws caller-supplied composable content with a given theme mode provided through a composition
 * local.
 */
package themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.theme.ThemeMode
import app.ui.compose2.ThemeModeLocals

object ThemedContent {
    /** Draws [content] under the theme [mode]. */
    @JvmStatic
    @Composable
    fun render(mode: ThemeMode, content: ((Composer, Int) -> Any?)? = null) {
        CompositionLocalProvider(ThemeModeLocals.LocalThemeMode provides mode) {
            // Content runs with the current composer and a zero change mask; null content draws
            // nothing.
            content?.invoke(currentComposer, 0)
        }
    }
}
