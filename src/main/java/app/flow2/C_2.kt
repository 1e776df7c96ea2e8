package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] with each value passed through [transform] (a suspending mapping; [kind] 4). */
class C_2(private val source: Flow<*>, private val transform: suspend (Any?) -> Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { collector.emit(transform(it)) }
    }
}
