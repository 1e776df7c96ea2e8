package app.feed

import app.image.feed.ImageFeedState
import app.imagine.DeviceImages
import app.imagine.ImageProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The image feed component's generation controller over a [FeedController]: its feed state is the
 * controller's, a prompt or a further page loads the controller's next page, a retry refreshes
 * its session, and the session runs while the screen is started. Kept in the component's
 * instance keeper; destroying it disposes the controller.
 */
class FeedImageProcessor(
    private val controller: FeedController,
    context: CoroutineContext,
) : ImageProcessor {
    private val scope = CoroutineScope(context + SupervisorJob())
    private var session: Job? = null
    private var query = ""

    override val processingState: StateFlow<ImageFeedState> get() = controller.feedState

    /** The feed controller reads no device images; the gallery controller follows them. */
    override val imageSource: DeviceImages = object : DeviceImages {
        override fun observe() = emptyFlow<Unit>()
    }

    override var highestVisibleIndex: Int = 0

    override fun sendPrompt(prompt: String) {
        query = prompt
        scope.launch { controller.loadFeedPage(prompt) }
    }

    /** Items past the highest one shown are registered as pending before the next page loads. */
    override fun loadMore() {
        controller.pendingCount = highestVisibleIndex
        scope.launch { controller.loadFeedPage(query) }
    }

    override fun retry() {
        scope.launch { controller.refreshFeedSession() }
    }

    override fun resumeImageProcessing() {
        if (session?.isActive == true) return
        session = scope.launch { controller.startFeedSession() }
    }

    override fun pauseImageProcessing() {
        session?.cancel()
        session = null
    }

    override fun onDestroy() {
        scope.cancel()
        controller.dispose()
    }
}
