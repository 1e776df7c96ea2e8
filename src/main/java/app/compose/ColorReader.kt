package app.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.call

/** Colours read in composition. */
object ColorReader {
    /** [color] (packed), animated towards whenever it changes (animateColorAsState); answers the current colour, packed. */
    fun read(color: Long, composer: Composer): Long =
        composer.call { animateColorAsState(Color(color.toULong())).value }.value.toLong()
}
