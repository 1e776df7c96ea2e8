package app.chat.list

import app.context.LaunchScope
import app.media.DispatchingCollector

/**
 * Collects the media controller's events into the owner for as long as it runs.
 */
class CollectFlowCoroutine(
    val owner: HistoryComponent,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val controller = owner.mediaController
        val collector = DispatchingCollector(5, owner)
        // Suspends for as long as the flow emits, ending only when it completes or this coroutine
        // is cancelled.
        controller.events.flow.collect(collector)
    }
}
