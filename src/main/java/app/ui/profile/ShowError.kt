package app.ui.profile

/**
 * One-shot effect carrying the error to show: a refused save or a failed one. It is sent through
 * effects and never kept in state.
 */
data class ShowError(val error: SaveOutcome)
