// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines2

import androidx.lifecycle.Lifecycle as x_2
import kotlin.coroutines.jvm.internal.ContinuationImpl as ResumableBase
import kotlin.jvm.internal.Ref.ObjectRef as w_2
import lifecycleawait.LifecycleAwaits
import kotlin.coroutines.Continuation as Resumable

/**
 * Every instance returns null from invokeSuspend only if awaitStartedLifecycle does; it stores the
 * incoming Result as is, marks label, then calls awaitStartedLifecycle with this object as its
 * continuation and returns whatever that call returns.
 */
class ResumableCall(completion: Resumable<Any?>?) : ResumableBase(completion) {
    var scope: w_2<Any?>? = null
    var result: Any? = null
    var label: Int = 0
    var owner: x_2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return LifecycleAwaits.awaitStartedLifecycle(null, this)
    }
}
