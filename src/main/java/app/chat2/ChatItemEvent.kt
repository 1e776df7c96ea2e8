package app.chat2

/**
 * Action carrying a chat item the user acted on in a way no other action names.
 */
data class ChatItemEvent(val item: ChatUiItem) : ChatAction
