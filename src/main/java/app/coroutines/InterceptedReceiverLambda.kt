// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * One-shot continuation that runs block with the receiver and itself, under the given context, so
 * the call can be intercepted and later resume here.
 */
class InterceptedReceiverLambda(
    completion: Continuation<Any?>?, 
    context: CoroutineContext, 
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    
    private var label = 0

    /**
     * Label 0 rethrows a failure or else starts block; label 1 takes the resumed value and
     * finishes; any further call throws.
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
