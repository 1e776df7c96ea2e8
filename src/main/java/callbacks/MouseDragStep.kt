package callbacks

import kotlin.jvm.internal.Ref
import pointer.PointerChange
import selection.Adjustments
import selection.MouseObserver

/**
 * Hands each move of a mouse selection to [observer]; a move it uses is consumed and marks [moved]. [kind] names
 * the gesture that built it (14 a text field, 15 a selection container).
 */
class MouseDragStep(
    private val observer: MouseObserver,
    private val adjustment: Adjustments,
    private val moved: Ref.BooleanRef,
    @JvmField val kind: Int,
) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        if (observer.onDrag(change.position, adjustment)) {
            change.consume()
            moved.element = true
        }
    }
}
