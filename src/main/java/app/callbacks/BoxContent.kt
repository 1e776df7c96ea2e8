package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call

/** An empty box, for hand-written emitters that hold their composer. */
object BoxContent {
    /** An empty box laid out by [modifier] (none: the plain modifier). */
    fun render(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.call { Box(modifier ?: Modifier) }
}
