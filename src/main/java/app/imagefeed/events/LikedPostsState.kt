/*
 * Groups the liked media posts result with the image tab config and an optional feedback sheet
 * state. Unlike ImageFeedViewState, it carries no serialization annotations.
 */
package app.imagefeed.events

import app.image.feed.FeedbackSheetState
import app.image.feed.ImageTabConfig
import app.image.result.LikedMediaPostsResult

data class LikedPostsState(
    val likedMediaPostsResult: LikedMediaPostsResult,
    val config: ImageTabConfig,
    val feedbackSheetState: FeedbackSheetState?
) {
    // Printed under the short name "State".
    override fun toString(): String =
        "State(likedMediaPostsResult=$likedMediaPostsResult, config=$config, feedbackSheetState=$feedbackSheetState)"
}
