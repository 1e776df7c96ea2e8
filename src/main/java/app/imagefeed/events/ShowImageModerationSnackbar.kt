/*
 * Stateful input requesting a moderation snackbar; the prompt may be null.
 */
package app.imagefeed.events

data class ShowImageModerationSnackbar(val prompt: String?) : StatefulFeedInput
