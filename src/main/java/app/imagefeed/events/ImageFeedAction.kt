package app.imagefeed.events

/** What the image feed screen sends to its component. */
interface ImageFeedAction

/** The name the input bar's events give the screen's actions. */
typealias ImageFeedInput = ImageFeedAction

/** A one-off effect the component sends to the screen (a snackbar, an error, a gallery effect). */
interface StatefulFeedInput
