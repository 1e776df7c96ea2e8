package app.theme2

import androidx.compose.runtime.Composer
import app.theme.ThemeMode
import runtime.call

/** Theme look-ups for Java composables that hold their composer. */
object TraceComposables {
    /** The theme mode the system asks for (see [resolveThemeStyle]). */
    @JvmStatic
    fun resolveThemeStyle(composer: Composer): ThemeMode = composer.call { resolveThemeStyle() }
}
