package flow.util

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** Creates a block that collects [flow] with [block]. */
fun <T> collectWithBlock(flow: Flow<T>, block: suspend (T) -> Unit): suspend CoroutineScope.() -> Unit = {
    flow.collect { block(it) }
}

/** The same, with [block] a suspend function of one value in its compiled form (value, continuation). */
@JvmName("collectWithRawBlock")
fun <T> collectWithBlock(flow: Flow<T>, block: (Any?, Any?) -> Any?): suspend CoroutineScope.() -> Unit = {
    flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> block(value, c) } }
}
