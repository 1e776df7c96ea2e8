package app.media

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest as latest

// The flow steps of a pager's generations (RefreshCollector2).

/** Where a pager's flow sends what lists see. */
typealias EventSink = SendChannel<Any?>

/** The first refresh request of a pager's flow (kind 2): one is emitted before any refresh() call. */
class InitialRefreshMapper(private val kind: Int, private val completion: kotlin.coroutines.Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(Unit)
}

/** [upstream] folded with [operation], starting from [initial] (which is emitted first). */
class ScanFlow(upstream: Flow<Any?>, operation: suspend (Any?, Any?) -> Any?, initial: Any?) :
    Flow<Any?> by upstream.scan(initial, operation)

/** Each value of [upstream] handed to [transform] with the collector; a new value cancels the running one. */
fun transformLatest(upstream: Flow<Any?>, transform: suspend (Any?, Any?) -> Any?): Flow<Any?> =
    upstream.latest { transform(this, it) }

/** Sends what it collects to [sink] (kind 0). */
class FlowCollectorAdapter(private val kind: Int, private val sink: EventSink) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = sink.send(value)
}
