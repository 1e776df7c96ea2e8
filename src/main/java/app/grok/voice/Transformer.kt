package app.grok.voice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] without its current value: with [kind] 1 only the values that follow the first one
 * (the changes from now on); with any other kind every value.
 */
class Transformer(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var first = true
        source.collect { value ->
            if (kind != 1 || !first) collector.emit(value)
            first = false
        }
    }
}
