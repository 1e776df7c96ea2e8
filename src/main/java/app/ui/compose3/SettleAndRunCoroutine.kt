/*
 * Suspend lambda that first writes `value` into `store`. It then hands a StoreReader over the
 * store, plus a StoreUpdateCoroutine wrapping `block`, to a_2.a, and completes with Unit once that
 * call returns. create copies the store, value and block into a fresh instance, and invoke starts
 * that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import app.functions.SuspendBlock
import app.state.ValueStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SettleAndRunCoroutine(
    @JvmField val store: ValueStore,
    @JvmField val value: Any?,
    block: SuspendBlock,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val block: SuspendLambda = block as SuspendLambda

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SettleAndRunCoroutine(store, value, block as SuspendBlock, completion as Continuation<Any?>)
    }

    override fun invoke(completion: Continuation<Unit>): Any? {
        return (create(completion) as SettleAndRunCoroutine).invokeSuspend(Result.success(Unit))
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
            // The store update happens only on the first run, with label 0. A resume after
            // suspension does not repeat it. It only rethrows a failed `result`.
            store.update(value)
            val l = StoreReader(store, 3)
            val q1 = StoreUpdateCoroutine(block as SuspendBlock, store, null)
            label = 1
            if (androidx.compose.material3.internal.a_2.a(l, q1, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
