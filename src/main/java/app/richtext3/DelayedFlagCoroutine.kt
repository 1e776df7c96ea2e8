/*
 * Raises a boolean state flag one frame after the content is both wanted and visible, as a suspend
 * block.
 */
package app.richtext3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class DelayedFlagCoroutine(
    private val targetVisible: Boolean,
    private val isVisible: MutableState<Boolean>,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // It only ever sets the flag and never clears it. It does nothing once the flag is set or
        // when either visibility input is false.
        if (targetVisible && isVisible.value && !state.value) {
            // Wait for the next frame before raising the flag
            withFrameNanos { }
            state.value = true
        }
    }
}
