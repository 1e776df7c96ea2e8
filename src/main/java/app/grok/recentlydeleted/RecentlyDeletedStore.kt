/*
 * Keeps the recently deleted list as a StateFlow that the init block fills from the repository's
 * page flow. Delete and restore go through runPendingAction, which marks one row as loading, runs
 * the repository call, then drops or unmarks that row. loadNextPage appends further pages. All
 * work runs in one scope that onDestroy cancels.
 */
package app.grok.recentlydeleted

import app.conversation.RecentlyDeletedConversationRepo
import app.result.ApiResult
import app.result.ApiResultError as ApiResultFailure
import app.result.ApiResultSuccess
import app.data.ConversationId
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RecentlyDeletedStore(
    val dataSource: RecentlyDeletedConversationRepo,
    coroutineContext: CoroutineContext,
) : InstanceKeeper.Instance {
    /**
     * Set true while loadNextPage fetches and false once its update is done.
     */
    internal var isLoading = false

    /**
     * Every coroutine the store and its extension functions launch runs here, so cancelling it
     * stops them all.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(coroutineContext)

    internal val _recentlyDeletedState = MutableStateFlow<RecentlyDeletedUiState>(RecentlyDeletedUiState.InitialState)
    val recentlyDeletedState: StateFlow<RecentlyDeletedUiState> = _recentlyDeletedState.asStateFlow()

    init {
        coroutineScope.launch {
            _recentlyDeletedState.value = RecentlyDeletedUiState.InitialState
            val pageFlow = dataSource.softDeletedPages
            dataSource.refresh()
            // Each emission builds a fresh list with no row pending, so rows appended by
            // loadNextPage and pending marks are replaced; a failure swaps the whole list for
            // ErrorState2.
            pageFlow.collectLatest { result ->
                _recentlyDeletedState.value = when (result) {
                    is ApiResultSuccess -> {
                        val page = result.value
                        RecentlyDeletedUiState.Data(
                            page.items.map { RecentlyDeletedItem(it, false) },
                            page.cursor,
                            page.cursor != null,
                        )
                    }
                    is ApiResultFailure -> RecentlyDeletedUiState.ErrorState2
                }
            }
        }
    }

    /**
     * Marks the row whose id equals itemKey as loading, runs block, then drops the row on success
     * or clears the mark on failure.
     */
    fun runPendingAction(itemKey: ConversationId, block: suspend () -> ApiResult<Unit>) {
        // Only items of a loaded list can be marked as pending.
        val currentState = _recentlyDeletedState.value
        // Without a loaded list, block is never run, so the action is skipped.
        if (currentState !is RecentlyDeletedUiState.Data) return
        // update reads the state again, since it may have changed after the check above.
        _recentlyDeletedState.update { state ->
            when (state) {
                is RecentlyDeletedUiState.InitialState,
                is RecentlyDeletedUiState.ErrorState2,
                -> state
                is RecentlyDeletedUiState.Data -> state.copy(items = state.items.map { item ->
                    if (item.historyItem.id == itemKey) item.copy(isLoading = true)
                    else item
                })
            }
        }
        coroutineScope.launch {
            val result = block()
            // The state is read again after block finishes, so the result is applied to whatever
            // list is current then, and a list that is no longer Data stays as it is.
            _recentlyDeletedState.update { state ->
                when (state) {
                    is RecentlyDeletedUiState.InitialState,
                    is RecentlyDeletedUiState.ErrorState2,
                    -> state
                    is RecentlyDeletedUiState.Data -> {
                        // For rows A, B, C and key B, success gives A, C while failure gives A, B,
                        // C with B no longer loading.
                        val updatedItems = when (result) {
                            is ApiResultSuccess -> state.items.filter { it.historyItem.id != itemKey }
                            is ApiResultFailure -> state.items.map { item ->
                                if (item.historyItem.id == itemKey) item.copy(isLoading = false)
                                else item
                            }
                        }
                        state.copy(items = updatedItems)
                    }
                }
            }
        }
    }

    /**
     * Stops the page collection and any running action or page fetch; nothing restarts the scope
     * afterwards.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
    }

    /** Makes the store a recently deleted screen keeps. */
    fun interface Factory {
        fun get(): RecentlyDeletedStore
    }
}
