package flow.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Creates a block that collects [flow] with [block]. */
fun <T> collectWithBlock(flow: Flow<T>, block: suspend (T) -> Unit): suspend CoroutineScope.() -> Unit = {
    flow.collect { block(it) }
}
