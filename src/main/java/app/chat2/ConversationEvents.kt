package app.chat2

// The chat's one-off events by the names their handler (conversationEventHandler) gives them.

/** A one-off event of the conversation for the screen to carry out. */
typealias ConversationEvent = CancelledState

/** Sharing failed (ShareLinkCoroutine sends it). */
typealias ShareSheetError = ChatEvent.ShareFailed

/** Loading the conversation failed (ConversationReloader sends it). */
typealias ConversationLoadError = ReloadFailed

/** Updating the conversation (its title, its pin) failed. */
object ConversationUpdateError : CancelledState

/** The conversation to update no longer exists. */
object ConversationNotFoundError : CancelledState

/** The text the share sheet shares: the link. */
val OpenShareSheet.text: String get() = shareLink

/** The share sheet's title: the conversation's title, when it has one. */
val OpenShareSheet.title: String? get() = conversationTitle

/** The address the link opens. */
val OpenLink.url: String get() = link
