package app.image

/** Wraps the image store for its users. */
class ImageWrapper(val store: ImageStore)
