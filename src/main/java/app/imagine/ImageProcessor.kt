package app.imagine

import app.image.feed.ImageFeedState
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.flow.StateFlow

/**
 * The image feed's generation controller: it sends prompts, pages the feed in and keeps the feed
 * state. Kept in the component's instance keeper, so it survives configuration changes.
 */
interface ImageProcessor : InstanceKeeper.Instance {
    /** The feed groups and the connection state, as the feed shows them. */
    val processingState: StateFlow<ImageFeedState>

    /** The device's images, for the local gallery. */
    val imageSource: DeviceImages

    /** The highest item index the screen has shown; paging follows it. */
    var highestVisibleIndex: Int

    fun sendPrompt(prompt: String)

    fun loadMore()

    fun retry()

    /** Processing runs only while the screen is started. */
    fun resumeImageProcessing()

    fun pauseImageProcessing()
}
