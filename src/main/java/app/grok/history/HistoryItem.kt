package app.grok.history

import app.data.ConversationId
import kotlinx.serialization.Serializable

/**
 * One conversation as a history list shows it; a media list's row also carries its image path
 * ([media]), and [starred] says whether it is pinned.
 */
@Serializable
data class HistoryItem(
    val id: ConversationId,
    val title: String = "",
    val deletedAt: String? = null,
    val media: String? = null,
    val starred: Boolean = false,
)
