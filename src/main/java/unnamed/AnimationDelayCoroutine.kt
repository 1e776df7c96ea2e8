/*
 * Runs the value toward 1 over 3000 ms at constant speed and repeats forever, so the call only
 * ends when its coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing

suspend fun animationDelayCoroutine(floatSupplier: Animatable<Float, AnimationVector1D>) {
    floatSupplier.animateTo(
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 3000,
                easing = LinearEasing,
            ),
        ),
    )
}
