/*
 * Turns each upstream value into an ImageFeedState and forwards it to the wrapped collector. Kind
 * 0 maps an ApiResult: an error becomes ErrorState, and a success becomes a FeedState built from
 * the payload's models. Both branches keep the current expanded flag. Any other kind passes the
 * state through the view model's reduceState.
 */
package app.imagefeed

import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlinx.coroutines.flow.FlowCollector

class FeedStateMapper(
    val upstream: FlowCollector<Any?>,
    val viewModel: GrokModelSelectorViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data: Any?
        if (this.kind != 0) {
            data = this.viewModel.reduceState(value as ImageFeedState)
        } else {
            val result = value as ApiResult<*>
            data = when (result) {
                is ApiResultError -> ErrorState(this.viewModel.uiState.value.expanded)
                is ApiResultSuccess -> {
                    val expanded = this.viewModel.uiState.value.expanded
                    // The success payload must be EventOutputs, or this cast throws.
                    val outputs = result.data as EventOutputs
                    val items = outputs.models.map { model ->
                        FeedItem(model.mode, model.id, model.name, model.description, model.tags, model.enabled, model.selected)
                    }
                    FeedState(outputs.selectedModelName, outputs.selectedModelId, items, expanded)
                }
            }
        }
        this.upstream.emit(data)
    }
}
