/*
 * Feed input carrying the prompt text the user sent.
 */
package app.imagefeed.events

data class OnTextMessageSent(val prompt: String) : ImageFeedInput
