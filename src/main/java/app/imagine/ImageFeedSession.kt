package app.imagine

/** The image tab's settings for the session (which features the feed offers). */
interface ImageFeedSession
