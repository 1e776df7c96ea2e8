package app.login

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * isEnabled called from a coroutine's state machine: the flag's value, or COROUTINE_SUSPENDED
 * when the check suspends, in which case [continuation] is resumed with the value.
 */
fun BillingOptions.isEnabled(flag: RateLimitFlag, continuation: Continuation<Any?>): Any? =
    suspend { isEnabled(flag) }.startCoroutineUninterceptedOrReturn(continuation)
