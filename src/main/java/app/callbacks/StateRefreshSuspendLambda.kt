package app.callbacks

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

// Runs the press/release tracking for every gesture on the given pointer scope.
suspend fun refresh(self: DragObserver, pointerScope: PointerInputScope) {
    // Each new gesture restarts renderChunks, so press and release are reported once per gesture.
    pointerScope.awaitEachGesture {
        renderChunks(self)
    }
}
