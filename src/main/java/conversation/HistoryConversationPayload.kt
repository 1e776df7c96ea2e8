package conversation

import app.data.ConversationId

/** The conversation a history row stands for, handed to the row's select, rename and delete callbacks. */
data class HistoryConversationPayload(val conversationId: ConversationId)
