package app.imagefeed.events

import imageargs.ImageWithPrompt

/** The liked-posts gallery's one-off event: an image was picked (a video result to show). */
data class ChatAction(val imageWithPrompt: ImageWithPrompt)

/** The gallery's back button: the component calls its owner's back callback. */
data object ChatEvent : ImageFeedAction

/** The feedback sheet was dismissed. */
data object ChatItem : ImageFeedAction

/** Retry / pull to refresh: reloads the liked posts. */
data object ConnectionState : ImageFeedAction
