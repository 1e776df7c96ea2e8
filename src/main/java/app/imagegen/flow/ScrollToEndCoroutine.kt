/*
 * Applies one animated frame value to a seekable chat transition: positive values seek toward its
 * current target, exactly zero snaps to lastItem, and negative values change nothing.
 */
package app.imagegen.flow

import androidx.compose.animation.core.SeekableTransitionState
import app.imagegen.model.ChatItem

class ScrollToEndCoroutine(
    private val diff: Float,
    private val owner: SeekableTransitionState<ChatItem>,
    private val lastItem: ChatItem,
) {
    suspend fun run() {
        if (diff > 0.0f) {
            owner.seekTo(diff, owner.targetState)
        }

        if (diff == 0.0f) {
            owner.snapTo(lastItem)
        }
    }
}
