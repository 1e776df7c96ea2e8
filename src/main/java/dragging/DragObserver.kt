package dragging

/** Receives a drag of a selection handle or text: its start point, each move (a packed offset), its end or cancel. */
interface DragObserver {
    fun onStart(position: Long)

    fun onDrag(delta: Long)

    fun onStop()

    fun onCancel()
}
