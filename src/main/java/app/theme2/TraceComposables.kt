package app.theme2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeMode
import runtime.call

/** Theme look-ups for Java composables that hold their composer. */
object TraceComposables {
    /** The theme mode the system asks for (see [resolveThemeStyle]). */
    @JvmStatic
    fun resolveThemeStyle(composer: Composer): ThemeMode = composer.call { resolveThemeStyle() }

    /** A spinning progress ring [size] dp across, its stroke [strokeWidth] dp wide, in [color] (packed). */
    @JvmStatic
    fun ProgressBar(size: Float, strokeWidth: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call { CircularProgressIndicator(modifier.size(size.dp), Color(color.toULong()), strokeWidth.dp) }
}
