/*
 * Wraps a HistoryItem, whose id keys its list row, with an isLoading flag defaulting to false;
 * SerialName fixes the serialized name.
 */
package app.grok.recentlydeleted

import app.grok.history.HistoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Item")
data class RecentlyDeletedItem(
    val historyItem: HistoryItem,
    val isLoading: Boolean = false,
) {
    override fun toString(): String = "Item(historyItem=$historyItem, isLoading=$isLoading)"
}
