package flow.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flows made from another. Kind 0: each value of [source] mapped by [transform]. */
class MappedFlow(private val kind: Int, private val source: Flow<*>, private val transform: (Any?) -> Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect { collector.emit(transform(it)) }
            else -> throw IllegalStateException("MappedFlow kind $kind")
        }
    }
}
