package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The elements of [values] in order, then completion (an array as a flow); [kind] is the variant
 * the callers name it by. An empty array completes at once.
 */
class ArrayFlow(val kind: Int, private val values: Array<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (value in values) collector.emit(value)
    }
}
