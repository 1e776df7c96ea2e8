package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Builds the colours of a theme mode. */
fun interface ColorsFactory {
    fun create(mode: ThemeMode, composer: Composer): ThemeColors

    /** The colours of [mode], for composables. */
    @androidx.compose.runtime.Composable
    fun resolve(mode: ThemeMode): ThemeColors = create(mode, androidx.compose.runtime.currentComposer)

    /** The name the upgrade screen uses for resolve. */
    @androidx.compose.runtime.Composable
    fun create(mode: ThemeMode): ThemeColors = resolve(mode)

    /** The name the task view uses for resolve. */
    @androidx.compose.runtime.Composable
    fun colors(mode: ThemeMode): ThemeColors = resolve(mode)

    companion object {
        /** The logo in white on the lights-out theme, in black on the standard one. */
        val Default = ColorsFactory { mode, _ -> ThemeColors(if (mode == ThemeMode.LIGHTS_OUT) Color.White else Color.Black) }
    }
}
