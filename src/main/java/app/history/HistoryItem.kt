package app.history

import app.data.ConversationId

/** A conversation as a history row shows it: its name and, when it has one, a line under it. */
data class HistoryItem(val id: ConversationId, val name: String, val subtitle: String? = null)
