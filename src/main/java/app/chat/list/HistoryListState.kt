package app.chat.list

import app.result.ApiResultError

/** The state of one history list (loading, loaded data, error). */
sealed interface HistoryListState

/** The first page is not loaded yet. */
data object DataMissingState : HistoryListState

/** The list is not shown (its feature is off for this user). */
data object CancelledState : HistoryListState

/** The first page failed to load. */
data class ErrorEffect(val error: ApiResultError) : HistoryListState
