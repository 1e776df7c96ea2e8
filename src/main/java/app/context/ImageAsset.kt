package app.context

/** The chat's name for the image asset of the media package. */
typealias ImageAsset = media.ImageAsset
