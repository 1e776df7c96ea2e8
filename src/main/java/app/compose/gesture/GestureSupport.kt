package app.compose.gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

/** Pointer-input waits for hand-written restricted suspend lambdas that pass their continuation along. */
object GestureSupport {
    /**
     * Waits in [scope] for the next pointer event seen in [pass] and answers it, or
     * COROUTINE_SUSPENDED while waiting ([continuation] is resumed with the event then).
     */
    @Suppress("UNCHECKED_CAST")
    fun await(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<Any?>): Any? {
        val wait: suspend AwaitPointerEventScope.() -> Any? = { awaitPointerEvent(pass) }
        return (wait as (AwaitPointerEventScope, Continuation<Any?>) -> Any?)(scope, continuation)
    }
}
