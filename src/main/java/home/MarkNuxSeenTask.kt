package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Marks the image tab's first-run hint as seen. */
class MarkNuxSeenTask(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.nuxStore.markNuxSeen()
    }
}
