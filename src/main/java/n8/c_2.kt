package n8

import androidx.compose.runtime.Composer
import app.theme.GrokTheme
import runtime.call

/** Colours read with the caller's composer. */
object c_2 {
    /**
     * The theme's accent colour, packed. Inferred from AbstractDecoder.colorsForStyle, which names
     * it accentColor and gives it to a surface button as its border (indicator) colour.
     */
    @JvmStatic
    fun B(composer: Composer): Long = composer.call { GrokTheme.colors.accent }.value.toLong()
}
