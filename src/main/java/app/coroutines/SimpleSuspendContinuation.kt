// RestrictedContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Counterpart of InterceptedSimpleContinuation without a context: resuming it passes the value, or
 * rethrows the failure, straight on to completion.
 */
class SimpleSuspendContinuation(
    completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
