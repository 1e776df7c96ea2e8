/*
 * While the Boolean in visibleState is true, repeats a one-second eased tween down to 0 without
 * end, so the call suspends until cancelled. Otherwise it snaps to 1 at once.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable as e_2

suspend fun fadeAnimation(
    visibleState: State<*>,
    animatable: e_2<Float, AnimationVector1D>,
) {
    // The value is cast to Boolean, so any other type or null throws.
    if (visibleState.value as Boolean) {
        animatable.animateTo(
            0.0f,
            infiniteRepeatable(tween(1000, 0, FastOutSlowInEasing)),
        )
    } else {
        animatable.snapTo(1.0f)
    }
}
