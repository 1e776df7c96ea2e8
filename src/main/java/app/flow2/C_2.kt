package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source] with each value passed through [transform] (a suspending mapping; [kind] 4). */
class C_2<T>(private val source: Flow<*>, private val transform: suspend (Any?) -> T, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { collector.emit(transform(it)) }
    }
}
