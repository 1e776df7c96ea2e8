package app.settings

import app.image.feed.SocketConnectionState
import flow.util.WithPrevious
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The image feed's reconnect triggers, derived from [source]; [kind] picks the rule: 2 whether the
 * network has just come back (a WithPrevious of connected flags going from false to true), 3 one
 * Unit per true value (false values are dropped), 4 one Unit per socket failure that ends a
 * connection (a failed reconnect, after Connecting or another failure, is left to the network
 * coming back; other socket states are dropped).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previous: Any? = null
        source.collect { value ->
            val before = previous
            previous = value
            when (kind) {
                2 -> {
                    val change = value as WithPrevious<*, *>
                    collector.emit(change.previousValue == false && change.value == true)
                }
                3 -> if (value == true) collector.emit(Unit)
                else -> if (value is SocketConnectionState.Error && before !is SocketConnectionState.Error &&
                    before != SocketConnectionState.Connecting) collector.emit(Unit)
            }
        }
    }
}
