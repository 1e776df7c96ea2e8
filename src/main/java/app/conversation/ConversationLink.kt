package app.conversation

import app.data.ConversationId

/** A link that opens a conversation: the conversation and the one it was reached from. */
data class ConversationLink(val conversationId: ConversationId, val sourceId: ConversationId)
