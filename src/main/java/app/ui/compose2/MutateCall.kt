package app.ui.compose2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation

/** Runs a suspend block under a MutatorMutex, for Java callers that pass their continuation. */
object MutateCall {
    /**
     * Runs [block] (a suspend block in its compiled form) under [mutex] at [priority], cancelling a
     * running lower-priority holder; answers COROUTINE_SUSPENDED while it runs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun run(priority: MutatePriority, mutex: MutatorMutex, block: Function1<Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { mutex.mutate(priority) { (block as Any as suspend () -> Any?)() } }
        return (body as (Continuation<Any?>) -> Any?)(continuation)
    }
}
