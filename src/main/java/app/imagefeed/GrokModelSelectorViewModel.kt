package app.imagefeed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The model selector's view model: [session] is the selector's repository (a ModelSession, whose
 * results FeedCollectCoroutine maps into [uiState]: FeedCollector kind 0 writes each one).
 */
class GrokModelSelectorViewModel(
    val session: Any,
    initialState: ImageFeedState,
) {
    val uiState = MutableStateFlow(initialState)

    /** A new state keeps whether the list is open now, so a reload does not close or open it. */
    fun reduceState(state: ImageFeedState): ImageFeedState = state.copyWithExpanded(uiState.value.expanded)
}
