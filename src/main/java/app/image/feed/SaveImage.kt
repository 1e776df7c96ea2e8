package app.image.feed

/** Saves the image, or the video made from it, to the device. */
data object SaveImage : ImageAction
