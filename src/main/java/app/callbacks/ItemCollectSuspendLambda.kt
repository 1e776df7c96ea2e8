package app.callbacks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Reports a press to the observer, then waits until the pointer that went down is released.
suspend fun AwaitPointerEventScope.renderChunks(self: DragObserver) {
    // With requireUnconsumed = false, a press is reported even if another handler already consumed
    // the down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    self.onPress()
    var event = awaitPointerEvent(PointerEventPass.Main)
    // Other pointers are ignored. The loop ends when the first pointer is released or no longer
    // appears in the event.
    while (event.changes.any { it.id == down.id && it.pressed }) {
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    self.onRelease()
}
