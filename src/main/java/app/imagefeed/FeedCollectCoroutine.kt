/*
 * Coroutine body that collects the session's results through a kind-0 FeedStateMapper into a
 * kind-0 FeedCollector, so each mapped result becomes the view model's uiState.
 */
package app.imagefeed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FeedCollectCoroutine(
    val viewModel: GrokModelSelectorViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.session as ModelSession
        session.results.collect(
            FeedStateMapper(
                FeedCollector(0, viewModel),
                viewModel,
                0
            )
        )
    }
}
