/*
 * Emits a Press interaction at the given offset and records it as the current press. Any press
 * still recorded is first cancelled and cleared, so only one press is ever outstanding.
 */
package app.callbacks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class DelayedValueCoroutine(
    val state: MutableState<PressInteraction.Press?>,
    val d: Offset,
    val callback: MutableInteractionSource?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A press that is still pending gets cancelled first.
        val previous = state.value
        if (previous != null) {
            val cancel = PressInteraction.Cancel(previous)
            callback?.emit(cancel)
            state.value = null
        }

        // When the interaction source is null, nothing is emitted, but the state is still updated,
        // so the later release step still finds the press.
        val press = PressInteraction.Press(d)
        callback?.emit(press)
        state.value = press
    }
}
