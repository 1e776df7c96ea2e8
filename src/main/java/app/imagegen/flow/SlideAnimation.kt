/*
 * Seeks the chat transition to the progress held in uiState, targeting the second-to-last item;
 * the list needs at least two items, or the index is out of range.
 */
package app.imagegen.flow

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.imagegen.model.ChatItem

class SlideAnimation(
    private val owner: SeekableTransitionState<ChatItem>,
    private val animState: MutableState<List<ChatItem>>,
    private val uiState: MutableFloatState
) {
    suspend fun run() {
        owner.seekTo(uiState.floatValue, animState.value[animState.value.size - 2])
    }
}
