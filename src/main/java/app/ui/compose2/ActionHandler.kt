package app.ui.compose2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A shown message waiting for its outcome: [continuation] is resumed with [ActionResult.Dismissed]
 * by [dismiss] (while still active), or with ActionPerformed by the message's action.
 */
class ActionHandler(@JvmField val continuation: CancellableContinuation<ActionResult>) : ActionOwner {
    fun dismiss() {
        if (continuation.isActive) continuation.resume(ActionResult.Dismissed)
    }
}
