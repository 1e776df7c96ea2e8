package app.image.feed

import imageargs.ImageWithPrompt

/** An image the video generation hands back to the gallery, to open as its result. */
data class PickedImage(val imageWithPrompt: ImageWithPrompt)
