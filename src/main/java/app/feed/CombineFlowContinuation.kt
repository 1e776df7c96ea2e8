package app.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

/** Emits the merged feed and visibility flows into the collector */
private suspend fun combineFlows(
    collector: FlowCollector<Any?>,
    feedFlow: Flow<Any?>,
    visibilityFlow: Flow<Any?>
) {
    // Values arrive interleaved in emission order. This returns only after both flows complete.
    collector.emitAll(merge(feedFlow, visibilityFlow))
}

/**
 * [combineFlows] as a flow transform (collector, value): every value, whatever it is, emits the
 * merged [feedFlow] and [visibilityFlow] again.
 */
class CombineFlowContinuation(
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val feedFlow: Flow<Any?>,
    private val visibilityFlow: Flow<Any?>,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        combineFlows(collector, feedFlow, visibilityFlow)
    }
}
