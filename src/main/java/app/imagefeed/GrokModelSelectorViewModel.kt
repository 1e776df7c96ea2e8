package app.imagefeed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The model selector's view model: [uiState] is what the selector shows (FeedCollector kind 0
 * writes each mapped result of the models request to it).
 */
class GrokModelSelectorViewModel(initialState: ImageFeedState) {
    val uiState = MutableStateFlow(initialState)
}
