package app.ui.compose2

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * The showing step of [controller]: sets its target state to shown and waits, cancellably, until
 * its job is cancelled (the continuation is kept as the job). Called with its continuation, it
 * answers COROUTINE_SUSPENDED while waiting.
 */
class RefreshStepLambda(@JvmField val controller: RefreshController, completion: Continuation<Any?>?) : Function1<Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val step: suspend () -> Unit = {
            suspendCancellableCoroutine<Unit> {
                @Suppress("UNCHECKED_CAST")
                (controller.loadingState as MutableTransitionState<Boolean>).targetState = true
                controller.job = it
            }
        }
        return (step as (Continuation<Any?>) -> Any?)(continuation)
    }
}
