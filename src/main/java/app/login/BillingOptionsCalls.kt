package app.login

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * isEnabled called from a coroutine's state machine: the flag's value, or COROUTINE_SUSPENDED
 * when the check suspends, in which case [continuation] is resumed with the value.
 */
fun BillingOptions.isEnabled(flag: RateLimitFlag, continuation: Continuation<Any?>): Any? =
    suspend { isEnabled(flag) }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * collect called from a coroutine's state machine (LoginStateCollectCoroutine): Unit once the
 * flow completes, or COROUTINE_SUSPENDED, in which case [continuation] is resumed when it does.
 */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
