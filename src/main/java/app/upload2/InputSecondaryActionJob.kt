package app.upload2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The input bar's secondary action: asks the feed to try its last request again. */
internal class InputSecondaryActionJob(
    private val component: ImageFeedComponent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.imageProcessor.retry()
    }
}
