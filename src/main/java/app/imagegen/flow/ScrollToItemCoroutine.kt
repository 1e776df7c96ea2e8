/*
 * Settles a seekable chat transition on lastItem. If the transition is elsewhere, it animates
 * there; otherwise it plays the remaining seek fraction back to 0 over a proportional share of the
 * transition's duration.
 */
package app.imagegen.flow

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.imagegen.model.ChatItem
import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(
    private val owner: SeekableTransitionState<ChatItem>,
    private val lastItem: ChatItem,
    private val animSpec: Transition<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (owner.currentState != lastItem) {
            owner.animateTo(lastItem)
        } else {
            // Nanoseconds to milliseconds, scaled by the fraction left: a 400ms transition at
            // fraction 0.25 gives a 100ms tween running from 0.25 to 0.
            val millis = animSpec.totalDurationNanos / 1000000L
            val targetOffset = owner.fraction
            val animSpec: TweenSpec<Float> = tween((owner.fraction * millis).toInt())
            // Each animated value seeks the transition; 0 snaps it to lastItem.
            @Suppress("UNCHECKED_CAST")
            val onFrame = ActionHandlerLambda(
                f1 = scope,
                f2 = owner,
                f3 = lastItem,
                id = 0,
            ) as (Float, Float) -> Unit
            animate(
                targetOffset,
                0f,
                animationSpec = animSpec,
                block = onFrame,
            )
        }
    }
}
