/*
 * Reports an action tapped on an image, together with its prompt and the current video generation
 * state, which may be null.
 */
package app.imagefeed.events

import app.image.feed.ImageAction
import app.image.feed.VideoGenerationState
import imageargs.ImageWithPrompt

data class OnImageActionClicked(
    val imageWithPrompt: ImageWithPrompt,
    val action: ImageAction,
    val videoGenerationState: VideoGenerationState?
) : ImageFeedAction
