package interception

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A step of a request chain: may change the request, answer it, or hand it on with [proceed]. */
fun interface Interceptor {
    suspend fun intercept(request: InterceptorRequest, proceed: suspend (InterceptorRequest) -> Any?): Any?
}

/** A request going through interceptors, run in [context]; [handler] answers it at the end of the chain. */
class InterceptorRequest(
    val context: CoroutineContext,
    val data: Any?,
    val handler: suspend (InterceptorRequest) -> Any?,
)

/** Runs [request] through [interceptors] in order, ending with the request's own handler. */
class InterceptorChainBlock(
    private val request: InterceptorRequest,
    private val interceptors: List<Interceptor>,
    private val completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    private suspend fun proceed(index: Int, current: InterceptorRequest): Any? =
        if (index < interceptors.size) {
            interceptors[index].intercept(current) { next -> proceed(index + 1, next) }
        } else {
            current.handler(current)
        }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { proceed(0, request) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
