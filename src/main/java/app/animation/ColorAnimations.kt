package app.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import runtime.call

/** Colour animations called with the composer. */
object ColorAnimations {
    /**
     * The animated state of the packed colour [target] (animation's animateColorAsState); a null
     * [spec] is the default spring, a null [listener] none.
     */
    @JvmStatic
    fun animateColor(
        target: Long, spec: AnimationSpec<Color>?, listener: ((Color) -> Unit)?, composer: Composer,
        changed: Int, defaults: Int,
    ): State<Color> = composer.call {
        animateColorAsState(Color(target.toULong()), spec ?: spring(), finishedListener = listener)
    }
}
