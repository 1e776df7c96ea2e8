/*
 * Recently deleted list state: loaded items, a nullable paging cursor and canLoadMore, which
 * defaults to false; SerialName fixes its serialized type name.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Data")
data class RecentlyDeletedData(
    val items: List<RecentlyDeletedItem>,
    val cursor: String?,
    val canLoadMore: Boolean = false,
) : RecentlyDeletedUiState {
    override fun toString(): String =
        "Data(items=$items, cursor=$cursor, canLoadMore=$canLoadMore)"
}
