package app.upload2

import app.imagefeed.events.ImageFeedViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A change of the image feed's view state that the component acts on; kind 0 is whether the feed
 * shows the local gallery, emitted only when it changes.
 */
internal class StateChangeFlow(
    private val state: Flow<ImageFeedViewState>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.map { it.config.showGalleryInFeed }.distinctUntilChanged().collect(collector)
    }
}
