/*
 * Serializable record that pairs a remote image URL with its post id.
 */
package app.image.feed

import imageargs.PostId
import kotlinx.serialization.Serializable

@Serializable
data class Liked(
    val remoteImageUrl: String,
    val postId: PostId
) : ActiveSpeaker {
    companion object
}
