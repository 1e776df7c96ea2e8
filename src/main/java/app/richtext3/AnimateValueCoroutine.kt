/*
 * Runs an endless back-and-forth animation of a float Animatable toward a target, as a suspend
 * block handed to a coroutine builder. Each leg lasts the theme's duration in milliseconds, uses
 * the easing read from the theme, and reverses direction at each end.
 */
package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class AnimateValueCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val theme: ThemeTokens,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With an infinite repeatable spec, animateTo does not return on its own. It suspends
        // until the calling coroutine is cancelled, so callers launch it rather than wait for it.
        animatable.animateTo(
            targetValue,
            infiniteRepeatable(
                tween(theme.duration.intValue, easing = theme.typography.value as Easing),
                RepeatMode.Reverse,
            ),
        )
    }
}
