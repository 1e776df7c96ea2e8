package flow.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Creates a block that collects [flow] into [collector]. */
fun <T> collectSuspend(flow: Flow<T>, collector: FlowCollector<T>): suspend CoroutineScope.() -> Unit = {
    flow.collect(collector)
}
