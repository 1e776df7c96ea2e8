package app.imagefeed.events

/** The image feed screen's component, as the screen and its children see it. */
interface ImageFeedHandler
