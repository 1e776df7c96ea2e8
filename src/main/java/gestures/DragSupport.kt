package gestures

import platform.TouchConfig
import pointer.EventPass
import pointer.PointerChange
import pointer.PointerEventScope

/** Following one pointer through a hold or a drag. */
object DragSupport {
    /** Mouse pointers move in finer steps, so their slop is an eighth of the touch slop. */
    @JvmStatic
    fun slop(config: TouchConfig, type: Int): Float = if (type == 2) config.touchSlop * 0.125f else config.touchSlop

    /**
     * Waits out the long-press timeout while pointer [pointerId] stays down; answers its last change then, or null
     * when it was lifted, consumed or lost first.
     */
    @JvmStatic
    suspend fun awaitHold(scope: PointerEventScope, pointerId: Long): PointerChange? {
        var current = scope.handler.lastEvent.changes.firstOrNull { it.id == pointerId } ?: return null
        if (!current.pressed) return null
        var ended = false
        scope.awaitWithTimeout(scope.viewConfig().longPressTimeout()) {
            while (!ended) {
                val change = awaitEvent(EventPass.Main).changes.firstOrNull { it.id == pointerId }
                if (change == null || !change.pressed || change.isConsumed) {
                    ended = true
                } else {
                    current = change
                }
            }
        }
        return if (ended) null else current
    }

    /**
     * Hands every move of pointer [pointerId] to [onDrag] until it is lifted (true) or its change is consumed by
     * another handler or lost (false).
     */
    @JvmStatic
    suspend fun drag(scope: PointerEventScope, pointerId: Long, onDrag: (PointerChange) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitEvent(EventPass.Main).changes.firstOrNull { it.id == pointerId } ?: return false
            if (change.isConsumed) return false
            if (!change.pressed) return true
            if (change.position != change.previousPosition) onDrag(change)
        }
    }
}
