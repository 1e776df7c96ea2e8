// RestrictedContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Same one-shot label machine as InterceptedReceiverLambda, but built on
 * RestrictedContinuationImpl, whose context is the empty context, so no interceptor applies.
 */
class ReceiverSuspendLambda(
    completion: Continuation<Any?>?, 
    private val receiver: Continuation<Any?>, 
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    
    private var label = 0

    /**
     * Passing this to block lets block suspend and later resume here at label 1, which hands the
     * resumed value on to completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentLabel = this.label
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                this.label = 2
                return result.getOrThrow()
            }
            throw IllegalStateException("This coroutine had already completed")
        } else {
            this.label = 1
            result.getOrThrow()
            return block(this.receiver, this)
        }
    }
}
