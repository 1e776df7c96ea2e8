package selection

import geometry.Points
import gestures.DragSupport
import kotlin.jvm.internal.Ref
import pointer.EventPass
import pointer.PointerEventScope

/**
 * Watches pointer [pointerId] after its press: answers Up when it is lifted, Cancel when another handler consumes
 * it or it is lost, and Drag once it has moved past the slop, leaving that move in [direction].
 */
class PressWatcher(private val pointerId: Long, private val direction: Ref.LongRef) :
    suspend (PointerEventScope) -> PressResult {
    override suspend fun invoke(scope: PointerEventScope): PressResult {
        val start = scope.handler.lastEvent.changes.firstOrNull { it.id == pointerId }?.position
        while (true) {
            val change = scope.awaitEvent(EventPass.Main).changes.firstOrNull { it.id == pointerId }
                ?: return PressResult.Cancel
            if (!change.pressed) return PressResult.Up
            if (change.isConsumed) return PressResult.Cancel
            val moved = Points.minus(change.position, start ?: change.previousPosition)
            if (Points.distance(moved) > DragSupport.slop(scope.viewConfig(), change.type)) {
                direction.element = moved
                return PressResult.Drag
            }
        }
    }
}
