package app.chat2

/**
 * Action carrying the chat item whose deep-search header was tapped.
 */
data class DeepSearchHeaderClickedAction(val item: ChatUiItem) : ChatAction
