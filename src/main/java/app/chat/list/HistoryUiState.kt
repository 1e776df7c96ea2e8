/*
 * Loaded history list state: items, paging cursor, load-more flag, delete-confirmation flag, and
 * the items selected for an action or an edit.
 */
package app.chat.list

data class Data(
    val items: List<Any> = emptyList(),
    val cursor: String? = null,
    val isLoadingMore: Boolean = false,
    val isDeleteConfirmationPending: Boolean = false,
    val actionableItem: Item? = null,
    val editableItem: Item? = null,
) : HistoryListState
