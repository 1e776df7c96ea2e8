package app.callbacks

import androidx.compose.ui.geometry.Offset

/** onDragStart for detectDragGestures: tells the observer where the drag started. */
class DragStartCallback(val observer: DragObserver, val variant: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        observer.onStart(offset)
    }
}
