package app.ui.profile

/**
 * One-shot effect carrying the validation error to show. It is sent through effects and never kept
 * in state.
 */
data class ShowError(val error: ProfileError)
