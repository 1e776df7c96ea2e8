package app.image.feed

import media.ImageAsset
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.image.result.LikedMediaPostsResult
import imageargs.ImageWithPrompt
import imageargs.PostId

/**
 * Represents an image feed item, containing the generated image and its associated metadata.
 */
@Serializable(with = ImageFeedItemSerializer::class)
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
     * The serializer's form: bits of [seen] tell which elements were read (prompt and jobId are
     * required); unread ones keep their defaults. imageId and imageEdit follow from the others.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        image: ImageAsset?,
        previousImage: ImageAsset?,
        progress: Float,
        prompt: String?,
        jobId: String?,
        isLiked: Boolean,
        postId: String?,
        videoGenerationResult: LikedMediaPostsResult?,
        isModerated: Boolean,
        @Suppress("UNUSED_PARAMETER") stableKey: String?,
        @Suppress("UNUSED_PARAMETER") imageWithPrompt: ImageWithPrompt?,
    ) : this(image, previousImage, progress, checkSeen(seen, prompt), jobId!!, isLiked, postId?.let { PostId(it) }, videoGenerationResult, isModerated)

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

    companion object {
        /** The element serializers by index, as ImageFeedItemSerializer reads them (7: the video result). */
        val childSerializers: Array<Lazy<KSerializer<*>>> = Array(11) { i ->
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                if (i == 7) LikedMediaPostsResult.serializer() else ImageFeedItemSerializer.childSerializers()[i]
            }
        }

        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int, prompt: String?): String {
            if (24 != (seen and 24)) throwMissingFieldException(seen, 24, ImageFeedItemSerializer.descriptor)
            return prompt!!
        }
    }
}
