package app.imagefeed

import app.result.ApiResult
import kotlinx.coroutines.flow.StateFlow

/** The model selector's repository under the name the selector's view model holds it by. */
typealias ModelSession = ChatViewModel

/** The loaded selector states (resultFlow), under the name FeedCollectCoroutine reads. */
val ModelSession.results: StateFlow<ApiResult<GrokModelSelectorState>> get() = resultFlow

/** The selector's loaded state under the name FeedStateMapper casts its results to. */
typealias EventOutputs = GrokModelSelectorState
