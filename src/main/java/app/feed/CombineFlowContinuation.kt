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
