/*
 * Search state holding a keyword and the list rows returned for it.
 */
package app.search

internal data class SearchResults(
    val keyword: String,
    val items: ArrayList<ConversationListItem>,
) : SearchUiState {
    override fun toString(): String = "Data(keyword=$keyword, items=$items)"
}
