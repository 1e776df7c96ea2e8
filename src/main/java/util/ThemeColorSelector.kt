package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.DarkModeKey
import app.theme.ThemeDefaults
import app.theme.ThemeMode

/**
 * A colour picked by theme mode. Inferred from AccountIcon's calls select(ThemeColors.BASE_COLOR,
 * 0xFF1C2938, 0xFF2F3336, composer): a standard, a dim and a lights-out value (packed colours). The
 * app's ThemeMode has no dim mode, so the dim value is never picked.
 */
object ThemeColorSelector {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun select(standard: Long, dim: Long, lightsOut: Long, composer: Composer): Long =
        if ((composer.consume(DarkModeKey.key) ?: ThemeDefaults.systemMode(composer)) == ThemeMode.LIGHTS_OUT) lightsOut
        else standard
}
