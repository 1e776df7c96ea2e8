package gestures

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import pointer.EventPass
import pointer.PointerEventScope
import pointer.PointerScope

/** Repeats a gesture reader for every gesture. */
object GestureLoops {
    /** Runs [block] for each gesture; a gesture ends when no pointer is pressed any more. */
    @JvmStatic
    suspend fun awaitEachGesture(scope: PointerScope, block: suspend (PointerEventScope) -> Unit) {
        while (coroutineContext.isActive) {
            scope.awaitPointerEventScope {
                block(this)
                var event = handler.lastEvent
                while (event.changes.any { it.pressed }) event = awaitEvent(EventPass.Final)
            }
        }
    }
}
