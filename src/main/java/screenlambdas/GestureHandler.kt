package screenlambdas

import gestures.GestureScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Detects a gesture in a pointer input scope, with a coroutine scope for the work it starts. */
fun interface GestureHandler {
    suspend fun handle(gestureScope: GestureScope, coroutineScope: CoroutineScope)
}

/** Runs [handler] in [gestureScope] inside the coroutine scope it is started in. */
class GestureScopeBlock(
    private val gestureScope: GestureScope,
    private val handler: GestureHandler,
    private val completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { handler.handle(gestureScope, scope) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
