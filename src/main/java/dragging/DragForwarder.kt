package dragging

import geometry.Points
import pointer.PointerChange

/**
 * Hands each move of a drag to [observer] as the change since the previous event, and consumes it. [kind] names
 * the gesture that built it (1 a handle after a press timeout, 2 a handle after a hold, 3 text after a hold).
 */
class DragForwarder(private val observer: DragObserver, @JvmField val kind: Int) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        observer.onDrag(Points.minus(change.position, change.previousPosition))
        change.consume()
    }
}
