package app.settings

import app.image.feed.SocketConnectionState
import flow.util.WithPrevious
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The image feed's reconnect triggers, derived from [source]; [kind] picks the rule: 2 whether the
 * network has just come back (a WithPrevious of connected flags going from false to true), 3 one
 * Unit per true value (false values are dropped), 4 one Unit per socket failure (other socket
 * states are dropped).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                2 -> {
                    val change = value as WithPrevious<*, *>
                    collector.emit(change.previousValue == false && change.value == true)
                }
                3 -> if (value == true) collector.emit(Unit)
                else -> if (value is SocketConnectionState.Error) collector.emit(Unit)
            }
        }
    }
}
