/*
 * Holds back the start of an AnimateValueCoroutine by a delay that grows with the item's index,
 * then launches it as a child of the given scope.
 */
package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedAnimateCoroutine(
    private val theme: ThemeTokens,
    private val index: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stagger the start of each item's animation by its index
        val delayMs = (theme.duration.intValue.toFloat() / theme.spacing.intValue * index).toLong()
        // The delay is duration divided by spacing, times index, truncated to whole milliseconds.
        // Duration 300, spacing 4 and index 3 give 75 × 3 = 225 ms, and index 0 starts at once.
        delay(delayMs)
        // The animation is launched rather than called because it never completes, so invoke
        // returns right after the delay.
        scope.launch(block = AnimateValueCoroutine(animatable, targetValue, theme))
    }
}
