package app.chat2

/**
 * Action carrying the chat item whose reasoning header was tapped.
 */
data class ReasoningHeaderClickedAction(val item: ChatUiItem) : ChatAction
