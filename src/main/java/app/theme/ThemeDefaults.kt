package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.google.android.gms.internal.measurement.B2_2

/** The theme mode when none is provided: lights-out while the system is in a dark theme. */
object ThemeDefaults {
    /** The theme mode when none is provided, for composables. */
    @androidx.compose.runtime.Composable
    fun defaultThemeConfig(): ThemeMode = systemMode(androidx.compose.runtime.currentComposer)

    @JvmStatic
    fun systemMode(composer: Composer): ThemeMode =
        if (B2_2.B(composer, -1307052452, composer, false)) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD

    /**
     * The current colours: the provided ones, else the provided factory's for the provided theme
     * mode (none: the system's).
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): ThemeColors =
        composer.consume(ThemeProvider.LocalColors)
            ?: composer.consume(ThemeProvider.LocalColorsFactory).create(composer.consume(DarkModeKey.key) ?: systemMode(composer), composer)
}
