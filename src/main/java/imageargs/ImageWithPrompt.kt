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
) {
    companion object {
        /** The same image with the prompt the user typed for it. */
        fun from(imageWithPrompt: ImageWithPrompt, prompt: String): ImageWithPrompt = imageWithPrompt.copy(prompt = prompt)
    }
}
