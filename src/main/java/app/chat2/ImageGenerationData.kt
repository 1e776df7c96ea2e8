/*
 * Holds one step of an image generation result, with an optional link back to the previous step.
 */
package app.chat2

import media.ImageAsset

data class ImageGenerationData(
    val media: ImageAsset?,
    val requestId: String,
    val imageUrl: String,
    val coverage: Float,
    val isFinal: Boolean,
    val isModerated: Boolean = false,
    val renderStyle: FeedbackController = FeedbackController.SWEEP_FROM_TOP,
    val previousImageGenerationData: ImageGenerationData? = null
)
