// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation with a context that only passes on its resumed value, or rethrows its failure, so
 * resuming it completes completion with the same outcome.
 */
class InterceptedSimpleContinuation(
    completion: Continuation<Any?>?, 
    context: CoroutineContext
) : ContinuationImpl(completion, context) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
