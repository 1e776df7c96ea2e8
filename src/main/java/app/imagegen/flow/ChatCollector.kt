/*
 * Drives a back-gesture preview over a chat stack. While more than one item exists, each back
 * event shows the preview and copies its progress into uiState. When the event flow completes, the
 * preview hides and the top item is removed; a cancellation only hides it.
 */
package app.imagegen.flow

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.imagegen.model.ChatItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

class ChatCollector(
    private val itemsState: MutableState<List<ChatItem>>,
    private val uiState: MutableFloatState,
    private val visibleState: MutableState<Boolean>,
    private val state: Flow<BackEventCompat>,
    private val store: FeedGroupCompanion,
) {
    suspend fun collectChat() {
        var topItem: ChatItem? = null
        // Progress resets to 0, and the top two items are prepared before any event arrives.
        if (itemsState.value.size > 1) {
            uiState.floatValue = 0f
            topItem = itemsState.value.last()
            store.prepare(topItem)
            store.prepare(itemsState.value[itemsState.value.size - 2])
        }
        try {
            state.collect { backEvent ->
                if (itemsState.value.size > 1) {
                    // Size is rechecked on every event, since the list can change during the
                    // gesture.
                    visibleState.value = true
                    uiState.floatValue = backEvent.progress
                }
            }
            // The progress flow completed.
            if (itemsState.value.size > 1) {
                visibleState.value = false
                // Removes the top item captured before collection began, or whatever is last now if
                // none was captured.
                store.remove(topItem ?: itemsState.value.last(), false)
            }
        } catch (e: CancellationException) {
            // The progress flow was cancelled.
            if (itemsState.value.size > 1) {
                visibleState.value = false
            }
        }
    }
}
