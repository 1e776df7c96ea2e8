/*
 * Builds the refresh pipeline for eventSink. Each value from the settings target, after
 * InitialRefreshMapper, goes to ScanFlow with PagerLambda case 1 and a null third argument. The
 * result is then wrapped and passed through transformLatest with case 2, and the resulting states
 * are collected into eventSink through FlowCollectorAdapter.
 */
package app.media

import app.adapters.FlowAdapter
import app.flows.FlowWrapper

class RefreshCollector2(
    private val pager: Pager,
) : suspend (EventSink) -> Unit {

    override suspend fun invoke(eventSink: EventSink) {
        val settings = pager.settings
        val refresh = settings.target as ImageFeedInput
        val initialRefreshMapper = app.flow2.C_2(InitialRefreshMapper(2, null), refresh)
        val combine2 = PagerLambda(pager, 1)
        val combine = ScanFlow(initialRefreshMapper, combine2, null)
        val distinctUntilChanged = FlowWrapper(combine)
        val combineFlows = transformLatest(FlowAdapter(distinctUntilChanged, 2), PagerLambda(pager, 2))
        val flowCollectorAdapter = FlowCollectorAdapter(0, eventSink)
        combineFlows.collect(flowCollectorAdapter)
    }
}
