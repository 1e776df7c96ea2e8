package app.callbacks

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Forwards drag start, end, cancel and drag events to the observer.
suspend fun epsilonComplete(self: DragObserver, pointerScope: PointerInputScope) {
    // Drag end and drag cancel share DragStopCallback and are told apart by its case argument, 0
    // or 1.
    pointerScope.detectDragGestures(
        onDragStart = DragStartCallback(self, 0),
        onDragEnd = DragStopCallback(self, 0),
        onDragCancel = DragStopCallback(self, 1),
        onDrag = DragCallback(1, self),
    )
}
