package app.viewer

import app.data.ConversationId

/** One image the media viewer pages through: its path, the conversation it came from and its address. */
data class ViewerItem(
    val media: String?,
    val conversationId: ConversationId,
    val url: String,
)
