package app.imagefeed.mapping

import app.image.feed.ImageFeedState
import app.imagefeed.events.ImageFeedViewState

/**
 * Puts the live feed state (groups and connection) into the saved view state; kind 26 is the image
 * feed screen's reducer.
 */
class ImageFeedStateReducer(private val kind: Int) : (ImageFeedViewState, ImageFeedState) -> ImageFeedViewState {
    override fun invoke(state: ImageFeedViewState, feedState: ImageFeedState): ImageFeedViewState =
        state.copy(imageFeedState = feedState)
}
