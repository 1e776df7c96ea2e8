package app.grok.history

import app.data.ConversationId
import kotlinx.serialization.Serializable

/** One conversation as a history list shows it. */
@Serializable
data class HistoryItem(
    val id: ConversationId,
    val title: String = "",
    val deletedAt: String? = null,
)
