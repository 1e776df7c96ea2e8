package app.seed

import imageargs.ImageWithPrompt

/**
 * What the image feed is opened with from the liked-posts gallery: the picked image and whether it
 * is a post the server knows (see ui.textfield.internal.isSelectedTextMatch).
 */
data class ImageFeedSeedConfig(
    val imageWithPrompt: ImageWithPrompt,
    val isServerPost: Boolean,
)
