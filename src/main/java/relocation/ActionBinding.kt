/*
 * Runs as a suspending block that turns the node's current rect into a request queued on
 * node.responder. The caller stays suspended until that request's continuation is resumed or
 * cancelled. The rect comes from a LocalRectProvider built from the node, owner and scroll state.
 * It is read once to decide whether to queue at all, and again inside the suspension to place the
 * request among those already queued. Some older requests may be cancelled along the way.
 */
package relocation

import B3.d_2
import H3.m0
import androidx.compose.runtime.collection.MutableVector
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import n2.f_2

class ActionBinding(val node: ResponderNode, val owner: m0, val scrollState: d_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responder = node.responder
        val localRect = LocalRectProvider(node, owner, scrollState)
        val rect = localRect.invoke()
        // Only queue a request when there is a rect that is not already fully visible.
        if (rect != null && !responder.f1(responder.O0, rect)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = f_2(localRect, continuation)
                val queue = responder.K0
                // The rect is read a second time, and a null result resumes the caller at once
                // without queueing anything.
                val requestBounds = localRect.invoke()
                if (requestBounds == null) {
                    continuation.resume(Unit)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val requests = queue.x as MutableVector<f_2>
                    // This is registered before insertion, so a cancelled caller removes its own
                    // request from the queue through l.
                    continuation.invokeOnCancellation { requests.l(request) }
                    // Walk the queued requests from newest to oldest to find where the new one belongs.
                    var inserted = false
                    // The index range is fixed when the loop starts, and entries whose rect is now
                    // null are skipped. For example, with three queued entries the loop visits 2,
                    // then 1, then 0.
                    for (index in (0 until requests.Z).reversed()) {
                        val otherBounds = (requests.x[index] as f_2).a.invoke() ?: continue
                        val intersection = requestBounds.i(otherBounds)
                        // If calling i with the queued rect gives back the new rect unchanged, the
                        // new request goes directly after that entry and the search stops.
                        if (intersection == requestBounds) {
                            requests.a(index + 1, request)
                            inserted = true
                            break
                        }
                        // If the result also differs from the queued rect, every entry from this
                        // index to the current end gets o with the cause. The walk then continues
                        // toward older entries.
                        if (intersection != otherBounds) {
                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                            for (position in requests.Z - 1 downTo index) {
                                (requests.x[position] as f_2).b.o(cause)
                            }
                        }
                    }
                    // If no entry matched, the request goes at the front of the queue.
                    if (!inserted) {
                        requests.a(0, request)
                    }
                    if (!responder.P0) {
                        responder.g1()
                    }
                }
            }
        }
    }
}
