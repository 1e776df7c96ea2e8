package imageargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import media.ImageAsset

/**
 * Decoding requires image, prompt and isLiked; postId may be absent and stays null.
 */
@Serializable
@SerialName("ai.x.grok.image.args.ImageWithPrompt")
data class ImageWithPrompt(
    val image: ImageAsset,
    val prompt: String,
    val isLiked: Boolean,
    val postId: PostId? = null,
)
