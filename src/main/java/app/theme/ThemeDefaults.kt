package app.theme

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.B2_2

/** The theme mode when none is provided: lights-out while the system is in a dark theme. */
object ThemeDefaults {
    @JvmStatic
    fun systemMode(composer: Composer): ThemeMode =
        if (B2_2.B(composer, -1307052452, composer, false)) ThemeMode.LIGHTS_OUT else ThemeMode.STANDARD
}
