package app.imagefeed.events

/** Asks the image feed to load its content again. */
data object ImageFeedRefresh : ImageFeedAction
