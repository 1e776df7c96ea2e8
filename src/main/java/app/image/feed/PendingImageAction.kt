/*
 * Groups an image action with its target image and prompt, its source, an optional video state and
 * an age-verification requirement as one value.
 */
package app.image.feed

import app.ageverification.AgeVerificationRequirement
import imageargs.ImageWithPrompt
import app.image.source.ImageSource

data class PendingImageAction(
    val action: ImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val source: ImageSource,
    val videoGenerationState: VideoGenerationState?,
    val ageVerificationRequirement: AgeVerificationRequirement
)
