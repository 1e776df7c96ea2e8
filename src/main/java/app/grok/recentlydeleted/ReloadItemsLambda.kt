/*
 * Fetches the page after a loaded list's cursor and appends it to the store's list. The cursor
 * comes from the Data passed in, while the append uses the state current when the fetch returns.
 */
package app.grok.recentlydeleted

import app.result.ApiResultError as ApiResultFailure
import app.result.ApiResultSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RecentlyDeletedStore.loadNextPage(loadItemsState: RecentlyDeletedUiState.Data) {
    coroutineScope.launch {
        isLoading = true
        val responsePage = dataSource.fetchSoftDeletedConversations(loadItemsState.cursor)
        _recentlyDeletedState.update { state ->
            when (state) {
                is RecentlyDeletedUiState.InitialState,
                is RecentlyDeletedUiState.ErrorState2,
                -> state
                is RecentlyDeletedUiState.Data -> when (responsePage) {
                    is ApiResultSuccess -> {
                        val pageData = responsePage.value
                        // Fetched items follow the ones already loaded.
                        val items = state.items + pageData.items.map { RecentlyDeletedItem(it, false) }
                        // With 20 rows loaded and a page of 5 with a null cursor, the list grows
                        // to 25 and the last argument becomes false.
                        RecentlyDeletedUiState.Data(
                            items,
                            pageData.cursor,
                            pageData.cursor != null,
                        )
                    }
                    is ApiResultFailure -> state
                }
            }
        }
        isLoading = false
    }
}
