package app.search

/** No search is running and none has failed: the next keyword is searched. */
internal data object SearchIdle : SearchUiState

/** The last search failed; the screen shows the error until the keyword is searched again. */
internal data object SearchError : SearchUiState, ConversationUiState
