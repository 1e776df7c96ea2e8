package app.image.feed

/** A video generation failed; the feed tells the user why. */
data class VideoGenerationErrorEvent(val error: VideoGenerationError)
