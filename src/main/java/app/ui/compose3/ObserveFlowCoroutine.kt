/*
 * Restricted suspend lambda over a pointer-event scope that performs a single GestureSupport.await
 * with the stored pass `flow` and returns its result. create stores the receiver scope in `value`.
 * invoke builds a fresh instance and starts it. `label` drives a two-state machine: 0 means not
 * yet started, and 1 means waiting to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.compose3

import app.compose.gesture.GestureSupport
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.ui.input.pointer.PointerEventPass as PointerTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class ObserveFlowCoroutine(
    @JvmField val flow: PointerTarget,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion),
    Function2<PointerScope, Continuation<Any?>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val z = ObserveFlowCoroutine(flow, completion as Continuation<Any?>)
        z.value = value
        return z
    }

    override fun invoke(t: PointerScope, completion: Continuation<Any?>): Any? {
        return (create(t, completion) as ObserveFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var o: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o = result.getOrThrow()
        } else {
            result.getOrThrow()
            val t = value as PointerScope
            // `label` is set to 1 before the await call. A suspended call then resumes into the
            // branch that unwraps `result` as the awaited value. Any label other than 0 or 1
            // throws.
            label = 1
            o = GestureSupport.await(t, flow, this)
            if (o == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return o
    }
}
