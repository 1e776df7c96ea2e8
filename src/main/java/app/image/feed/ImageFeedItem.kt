package app.image.feed

import media.ImageAsset
import kotlinx.serialization.Serializable
import app.image.result.LikedMediaPostsResult
import imageargs.ImageWithPrompt
import imageargs.PostId

/**
 * Represents an image feed item, containing the generated image and its associated metadata.
 */
@Serializable
data class ImageFeedItem(
    val image: ImageAsset? = null,
    val previousImage: ImageAsset? = null,
    val progress: Float = 0f,
    val prompt: String,
    val jobId: String,
    val isLiked: Boolean = false,
    val postId: PostId? = null,
    val videoGenerationResult: LikedMediaPostsResult? = null,
    val isModerated: Boolean = false,
) {
    /**
     * Until an image is set, this is "pending_" plus jobId; for example, jobId "7" gives
     * "pending_7". As a body property, it is outside equals and hashCode.
     */
    val imageId: String = image?.id ?: "pending_$jobId"

    /**
     * The image together with its prompt, like state and post id, or null while there is no image.
     */
    val imageEdit: ImageWithPrompt? = image?.let {
        ImageWithPrompt(
            image = it,
            prompt = prompt,
            isLiked = isLiked,
            postId = postId
        )
    }
}
