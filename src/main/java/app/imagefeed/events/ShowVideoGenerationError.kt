/*
 * Stateful input carrying a video generation error to show.
 */
package app.imagefeed.events

import app.image.feed.VideoGenerationError

data class ShowVideoGenerationError(
    val error: VideoGenerationError
) : StatefulFeedInput
