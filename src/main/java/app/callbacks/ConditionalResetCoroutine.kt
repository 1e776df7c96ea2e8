/*
 * Drives a press gesture's interaction events across two coroutines that share one press state.
 * When a press starts, one coroutine is launched on the shared scope to emit a new Press,
 * cancelling any pending one first. This call then suspends until the pointer is released or the
 * gesture is cancelled. A second coroutine then emits Release or Cancel and clears the state.
 */
package app.callbacks

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConditionalResetCoroutine(
    val sharedFlow: CoroutineScope,
    val n: MutableState<PressInteraction.Press?>,
    val d: MutableInteractionSource?,
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(pressScope: PressGestureScope, pressPosition: Offset) {
        sharedFlow.launch(block = DelayedValueCoroutine(n, pressPosition, d))
        // tryAwaitRelease returns true on a normal release and false when the gesture is
        // cancelled.
        val released = pressScope.tryAwaitRelease()
        sharedFlow.launch(block = ToggleResetCoroutine(n, released, d))
    }
}
