package app.transform

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Scale modifiers. */
object ScaleHelpers {
    /** [modifier] drawn scaled by [scaleX] and [scaleY] (ui's Modifier.scale). */
    @JvmStatic
    fun scale(scaleX: Float, scaleY: Float, modifier: Modifier): Modifier = modifier.scale(scaleX, scaleY)
}
