package app.image.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under a fixed serial name; an empty audioUrls list leaves selectedAudioUrl null.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenerationContract.State")
data class VideoGenerationState(
    val videoId: String,
    val videoUrl: String,
    val audioUrls: List<String>,
    val videoPrompt: String?,
    val imageUrl: String,
) {
    // Kept out of equals/hashCode/toString; defaults to the first available audio track.
    val selectedAudioUrl: String? = audioUrls.firstOrNull()
}
