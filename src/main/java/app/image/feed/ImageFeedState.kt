/*
 * Serializable feed state holding the liked-posts result and a visibility value, both defaulted so
 * an empty constructor call yields an initial result and Hidden.
 */
package app.image.feed

import app.image.result.InitialResult
import app.image.result.LikedMediaPostsResult
import kotlinx.serialization.Serializable

@Serializable
data class ImageFeedState(
    val feedGroupsResult: LikedMediaPostsResult = InitialResult(null, null),
    val connectionState: Visibility = Visibility.Hidden
) {
    /**
     * toString prints both fields under a fixed label.
     */
    override fun toString(): String =
        "GrokImageFeedState(feedGroupsResult=$feedGroupsResult, connectionState=$connectionState)"

    companion object
}
