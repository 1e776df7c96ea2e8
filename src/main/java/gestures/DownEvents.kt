package gestures

import pointer.EventPass
import pointer.PointerChange
import pointer.PointerEventScope

/** Waiting for the first pointer to go down. */
object DownEvents {
    /** Returns the first pressed pointer, reading events in [pass] (Main when null). */
    @JvmStatic
    suspend fun awaitFirstDown(scope: PointerEventScope, pass: EventPass?): PointerChange {
        while (true) {
            val change = scope.awaitEvent(pass ?: EventPass.Main).changes.firstOrNull { it.pressed }
            if (change != null) return change
        }
    }
}
