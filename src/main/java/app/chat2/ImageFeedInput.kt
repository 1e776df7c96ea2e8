package app.chat2

/** Asks the chat screen to open the text (a link) of a card the answer cites. */
data class ImageFeedInput(val text: String) : CancelledState
