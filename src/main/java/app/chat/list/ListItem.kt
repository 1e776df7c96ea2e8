/*
 * Pairs a history entry with its editing, enabled and loading flags, and derives a display title
 * from the entry's id and stored title.
 */
package app.chat.list

import app.history.ConversationItem as HistoryItem
import app.util.conversationIdOf
import app.util.displayTitle

data class ListItem(
    val historyItem: HistoryItem,
    val isEditing: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean,
) {
    val title = displayTitle(conversationIdOf(historyItem.id), historyItem.title)
}
