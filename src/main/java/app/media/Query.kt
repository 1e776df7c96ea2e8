package app.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import network.NetworkInfo

/**
 * A view of [source] for the image feed's connection rules; [kind] picks it: 3 the values as they
 * change, 4 whether the network is connected (NetworkInfo -> Boolean), 5 the network's connection
 * state (NetworkInfo -> ConnectionState). Repeats are dropped.
 */
class Query(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val values: Flow<Any?> = when (kind) {
            4 -> Mapped(source) { (it as NetworkInfo).connectionState == network.ConnectionState.Connected }
            5 -> Mapped(source) { (it as NetworkInfo).connectionState }
            else -> Mapped(source) { it }
        }
        values.distinctUntilChanged().collect(collector)
    }

    private class Mapped(private val source: Flow<*>, private val map: (Any?) -> Any?) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect { collector.emit(map(it)) }
        }
    }
}
