package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.theme.HorizonTypography
import app.theme.ThemeMode

/** Builds the text styles of a theme mode. */
fun interface TypographyFactory {
    fun create(mode: ThemeMode, composer: Composer): HorizonTypography

    /** The text styles of [mode], for composables. */
    @androidx.compose.runtime.Composable
    fun resolve(mode: ThemeMode): HorizonTypography = create(mode, androidx.compose.runtime.currentComposer)

    /** The name the upgrade screen uses for resolve. */
    @androidx.compose.runtime.Composable
    fun create(mode: ThemeMode): HorizonTypography = resolve(mode)

    /** The name the task view uses for resolve. */
    @androidx.compose.runtime.Composable
    fun typography(mode: ThemeMode): HorizonTypography = resolve(mode)

    companion object {
        /** 16sp body text, white on the lights-out theme, black on the standard one. */
        val Default = TypographyFactory { mode, _ ->
            HorizonTypography(TextStyle(color = if (mode == ThemeMode.LIGHTS_OUT) Color.White else Color.Black, fontSize = 16.sp))
        }
    }
}
