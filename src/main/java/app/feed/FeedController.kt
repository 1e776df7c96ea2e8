/*
 * Owns an image feed repository and mirrors its output into feedState. The constructor picks a
 * fake repository of nine dummy items when the seed config asks for single media display;
 * otherwise it builds one from the factory's providers. init then launches two collectors in the
 * controller's own scope, one for feed groups and one for visibility events, and both write
 * through FeedStateCollector. dispose logs at debug level and cancels that scope, which stops both
 * collectors.
 */
package app.feed

import app.image.feed.ImageFeedItem
import app.image.feed.ImageFeedState
import app.imagegen.ImageGenRepository
import app.imagegen.ImageGenRepositoryFactory
import app.lifecycle.cleanup.Disposable
import imageargs.GrokImageFeedSeedConfig
import logging.LogLevel
import logging.LogRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FeedController(
    seedConfig: GrokImageFeedSeedConfig,
    repositoryFactory: ImageGenRepositoryFactory,
    context: CoroutineContext
) : Disposable {

    /**
     * The SupervisorJob keeps a failure in one launched collector from cancelling its sibling,
     * while cancelling the scope still stops both.
     */
    private val scope: CoroutineScope = CoroutineScope(context + SupervisorJob())

    val repository: ImageGenRepository = if (seedConfig.displaySingleMedia) {
        FakeImageGenRepository(totalDummyItems = 9)
    } else {
        // Build the repository from the factory's dependency providers
        val providers = repositoryFactory.providers
        ImageGenRepositoryImpl(
            seedConfig,
            providers.mediaProvider.get(),
            providers.mediaStore.get(),
            providers.downloadMediaUseCase.get(),
            providers.likeUseCase.get(),
            providers.ioContext.get(),
            providers.networkController.get(),
            providers.generationStore.get()
        )
    }

    val feedState = MutableStateFlow(ImageFeedState())

    // Items past this position have their job ids registered before the next page load
    var pendingCount: Int = 0

    // Dummy items for skeleton display in the last group
    val dummyItems: List<ImageFeedItem> = List(6) { i ->
        ImageFeedItem(
            prompt = "",
            jobId = "dummy-$i"
        )
    }

    init {
        // Subscribe to state updates
        scope.launch {
            // Kind 0 makes the collector read each value as a feed group list, and kind 1 reads it
            // as a visibility event.
            repository.state.collect(FeedStateCollector(this@FeedController, 0))
        }

        // Subscribe to visibility events
        scope.launch {
            repository.visibilityEvents().collect(FeedStateCollector(this@FeedController, 1))
        }
    }

    override fun dispose() {
        val debugLoggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        debugLoggers.forEach {
            it.debug("GrokImageFeedController", "Controller destroyed, cancelling coroutines and cleaning up")
        }
        scope.cancel()
    }
}
