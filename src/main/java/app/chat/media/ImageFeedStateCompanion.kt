package app.chat.media

/** Targets of the three animated values of ActionModeCallback. */
data class ImageFeedStateCompanion(val first: Float, val second: Float, val third: Float)
