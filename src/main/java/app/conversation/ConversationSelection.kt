package app.conversation

import app.data.ConversationId

/** The conversation picked in a list (kept in a MutableState by its screen). */
data class ConversationSelection(val conversationId: ConversationId)
