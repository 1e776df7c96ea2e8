/*
 * Runs conversation searches for a keyword and exposes the outcome as UI state. updateKeyword
 * cancels any running search, resets an error back to idle, and skips work when results for the
 * same keyword are already held. Otherwise it launches a repository call whose success or failure
 * replaces the internal state. A mapped StateFlow converts that state through logger.toUiState,
 * and onDestroy cancels the scope that owns both the search job and this mapping.
 */
package app.search

import app.result.ApiResult
import logging.LogLevel
import logging.LogRegistry as Loggers
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

internal class SearchController(
    initialKeyword: String,
    coroutineContext: CoroutineContext,
    private val repository: GrpcSearchRepository,
    private val logger: Logger,
) : InstanceKeeper.Instance {

    private val scope = CoroutineScope(coroutineContext)

    private val stateFlow = MutableStateFlow<SearchUiState>(SearchIdle)

    /**
     * Shows SearchLoading until the mapping first runs on the scope, even though the internal
     * state begins as SearchIdle.
     */
    val uiState: StateFlow<ConversationUiState> = stateFlow.map { state ->
        logger.toUiState(state)
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = SearchLoading,
    )

    private var searchJob: Job? = null

    /**
     * This block must follow the property declarations, because initializers run in order: placed
     * above searchJob, the job this call stores would be overwritten by that field's null
     * initializer.
     */
    init {
        updateKeyword(keyword = initialKeyword)
    }

    override fun onDestroy() {
        scope.cancel()
    }

    fun updateKeyword(keyword: String) {
        searchJob?.cancel()

        // Only an error is reset; idle and existing results stay, so old results remain visible
        // while the new search runs.
        val state = stateFlow.updateAndGet {
            when (it) {
                SearchError -> SearchIdle

                SearchIdle,
                is SearchResults,
                -> it
            }
        }

        // Results for this keyword are already shown.
        if ((state as? SearchResults)?.keyword == keyword) {
            // Example: with state SearchResults(keyword="cat") and keyword "cat" it returns here,
            // after any other in-flight search has already been cancelled.
            return
        }

        searchJob = scope.launch {
            val message = "GrokSearchController: Searching for '$keyword'"
            Loggers.writers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.log(null, message) }

            when (val result = repository.searchConversations(query = keyword)) {
                is ApiResult.Success -> {
                    // distinctBy keeps the first item per id, so ids A, A, B give two rows; the
                    // copy into an ArrayList matches the SearchResults field type.
                    val items = result.value
                        .distinctBy { it.id }
                        .map { item ->
                            ConversationListItem(
                                id = item.id,
                                title = item.conversationTitle,
                                message = item.conversationMessage,
                                createdTimestamp = item.createdTimestamp,
                            )
                        }
                    stateFlow.update {
                        SearchResults(
                            keyword = keyword,
                            items = ArrayList(items),
                        )
                    }
                }

                is ApiResult.Error -> stateFlow.update { SearchError }
            }
        }
    }
}
