package lifecycleawait

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.coroutines2.ResumableCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException

object LifecycleAwaits {
    /**
     * Returns once [lifecycle] is at least STARTED, at once when it already is; fails with a
     * CancellationException when it is destroyed first. Suspends in a [ResumableCall] frame: the
     * frame keeps the lifecycle in owner and the observer in scope, and calls this again (label's
     * sign bit set, lifecycle null) when it is resumed.
     */
    @JvmStatic
    fun awaitStartedLifecycle(lifecycle: Lifecycle?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is ResumableCall && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ResumableCall(continuation)
        }
        if (frame.label == 1) {
            (frame.result as Result<*>).exceptionOrNull()?.let { throw it }
            return Unit
        }
        val owner = lifecycle!!
        if (owner.currentState.isAtLeast(Lifecycle.State.STARTED)) return Unit
        if (owner.currentState == Lifecycle.State.DESTROYED) throw CancellationException("Lifecycle is destroyed")
        val observer = Ref.ObjectRef<Any?>()
        observer.element = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_DESTROY) {
                owner.removeObserver(observer.element as LifecycleEventObserver)
                frame.intercepted().resumeWith(
                    if (event == Lifecycle.Event.ON_START) Result.success(Unit)
                    else Result.failure(CancellationException("Lifecycle is destroyed"))
                )
            }
        }
        frame.owner = owner
        frame.scope = observer
        frame.label = 1
        owner.addObserver(observer.element as LifecycleEventObserver)
        return COROUTINE_SUSPENDED
    }
}
