package app.callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** onDrag for detectDragGestures: passes each drag delta to the observer. */
class DragCallback(val variant: Int, val observer: DragObserver) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        observer.onDrag(dragAmount)
    }
}
