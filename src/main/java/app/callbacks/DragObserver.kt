package app.callbacks

import androidx.compose.ui.geometry.Offset

/** Receives the press, release and drag events of a pointer gesture. */
interface DragObserver {
    fun onPress()

    fun onRelease()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}
