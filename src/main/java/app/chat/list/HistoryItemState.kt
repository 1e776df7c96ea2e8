/*
 * One history entry paired with a flag for whether it is still loading.
 */
package app.chat.list

import app.grok.history.HistoryItem

data class HistoryListItem(
    val historyItem: HistoryItem,
    val isLoading: Boolean,
)
