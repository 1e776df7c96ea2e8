/*
 * Suspend lambda that makes one call to source.refresh with the Default mode and then completes
 * with Unit. invoke builds a fresh instance through create and runs it. `label` records whether
 * the refresh has already been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.compose3

import app.ui.compose2.RefreshController
import androidx.compose.foundation.MutatePriority as RefreshMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PollCoroutine(
    @JvmField val source: RefreshController,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PollCoroutine(source, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as PollCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val x = label
        if (x != 0) {
            if (x != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The label changes before refresh is called, so a resume after suspension only checks
            // `result` for failure and returns Unit.
            label = 1
            if (source.refresh(RefreshMode.Default, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
