package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] with each value passed through [transform] (a suspending mapping; [kind] 4), or (kind
 * 0) [source] after [start] has emitted to the collector first (an onStart).
 */
class C_2<T>(private val source: Flow<*>, private val transform: suspend (Any?) -> T, private val kind: Int) : Flow<T> {
    private var start: (suspend (FlowCollector<T>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    constructor(start: suspend (FlowCollector<T>) -> Unit, source: Flow<T>) : this(source, { it as T }, 0) {
        this.start = start
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        start?.invoke(collector)
        source.collect { collector.emit(transform(it)) }
    }
}
