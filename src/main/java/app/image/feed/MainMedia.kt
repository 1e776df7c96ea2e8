/*
 * Serializable media entry: an image with its prompt, plus a like flag (false by default) and an
 * optional video result and local status (null by default).
 */
package app.image.feed

import imageargs.ImageWithPrompt
import app.image.result.LikedMediaPostsResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.MainMedia")
data class MainMedia(
    val imageWithPrompt: ImageWithPrompt,
    val isLiked: Boolean = false,
    val videoGenerationResult: LikedMediaPostsResult? = null,
    val localImageStatus: EffectEvent? = null
) {
    companion object
}
