/*
 * A sequence body over a view tree: each yield suspends the walk until the consumer asks for more,
 * so a parent comes before its children, which follow in index order.
 */
package viewsequences

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Yields [root] and then every view below it, depth first. */
class ViewTreeWalk(
    private val root: View,
    private val completion: Continuation<Unit>?,
) : (SequenceScope<View>, Continuation<Unit>) -> Any? {
    private suspend fun SequenceScope<View>.walk(view: View) {
        yield(view)
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                walk(view.getChildAt(index))
            }
        }
    }

    override fun invoke(scope: SequenceScope<View>, continuation: Continuation<Unit>): Any? {
        val block: suspend SequenceScope<View>.() -> Unit = { walk(root) }
        // Starts the walk on the caller's thread, with no dispatcher; it returns the suspension
        // marker once the first view is yielded.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
