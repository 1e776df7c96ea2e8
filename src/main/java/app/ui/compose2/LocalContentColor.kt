package app.ui.compose2

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import graphics.ColorUtils

/** Material3's content colour, boxed as a packed [ColorUtils] for callers that read it by composer. */
object LocalContentColor {
    @JvmField val local = compositionLocalWithComputedDefaultOf {
        ColorUtils(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
    }
}
