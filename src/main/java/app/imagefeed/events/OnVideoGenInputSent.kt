/*
 * Feed input for video generation: the typed text plus its image with prompt.
 */
package app.imagefeed.events

import imageargs.ImageWithPrompt

data class OnVideoGenInputSent(
    val inputText: String,
    val imageWithPrompt: ImageWithPrompt,
) : ImageFeedInput
