package app.callbacks

/** onDragEnd (variant 0) or onDragCancel (variant 1) for detectDragGestures. */
class DragStopCallback(val observer: DragObserver, val variant: Int) : () -> Unit {
    override fun invoke() {
        if (variant == 0) observer.onStop() else observer.onCancel()
    }
}
