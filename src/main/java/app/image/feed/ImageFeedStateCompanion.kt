package app.image.feed

/** A one-off request of the image feed to its host, such as asking for permissions. */
interface ImageFeedStateCompanion
