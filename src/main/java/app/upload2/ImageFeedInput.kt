package app.upload2

import app.imagefeed.events.ConnectionState
import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * ImageFeedComponent2's lifecycle hooks. Flavor 1: on resume the liked posts are reloaded, so
 * likes made elsewhere show up; flavor 0: on pause the feedback sheet is closed. Both unsubscribe
 * from [lifecycle] on destroy.
 */
class ImageFeedInput(
    private val component: ImageFeedComponent2,
    private val productFlavor: Int,
    private val lifecycle: Lifecycle,
) : Lifecycle.Callbacks {
    override fun onResume() {
        if (productFlavor == 1) component.onEvent(ConnectionState)
    }

    override fun onPause() {
        if (productFlavor == 0) component.clearSelection()
    }

    override fun onDestroy() {
        lifecycle.unsubscribe(this)
    }
}
