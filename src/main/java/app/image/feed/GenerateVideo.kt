package app.image.feed

import imageargs.ImageWithPrompt

/** Makes a video from an image; imageWithPrompt carries the image and the prompt typed for the video, if any. */
data class GenerateVideo(val imageWithPrompt: ImageWithPrompt?) : ImageAction
