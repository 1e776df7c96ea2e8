/*
 * Ends the press recorded in the shared state and emits Release when the pointer was released or
 * Cancel when the gesture was aborted, then clears the state. It runs after the press coroutine,
 * so it finds the press that coroutine recorded.
 */
package app.callbacks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleResetCoroutine(
    val state: MutableState<PressInteraction.Press?>,
    val d: Boolean,
    val callback: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val press = state.value
        // If the state is already empty, because the press was cleared elsewhere, nothing is
        // emitted.
        if (press != null) {
            // A released press ends with Release, an aborted one with Cancel.
            val interaction: PressInteraction =
                if (d) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            callback?.emit(interaction)
            state.value = null
        }
    }
}
