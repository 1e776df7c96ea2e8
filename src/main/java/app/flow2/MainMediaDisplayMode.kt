package app.flow2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** The lazy start: waits for the first subscriber, then sends START once. */
class MainMediaDisplayMode(private val scope: HeadlineLambda, completion: Continuation<*>?) {
    suspend fun emitTo(collector: FlowCollector<Any?>) {
        scope.subscriptionCount.first { it > 0 }
        collector.emit(ErrorEffect.START)
    }
}
