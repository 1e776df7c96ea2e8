package app.search

/** What the search screen shows: idle, loading, the results of a keyword, or an error. */
sealed interface SearchUiState
