package app.search

/**
 * What the search screen shows (SearchComponent.uiState): loading, the loaded list
 * (ConversationListData) or the error. Logger maps the controller's SearchUiState to it.
 */
interface ConversationUiState

/** A search is under way, or none has given results yet. */
internal data object SearchLoading : ConversationUiState
