package app.upload2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Once every collector is in place, asks the feed for its first page. */
internal class ImageFeedSyncJob(
    private val component: ImageFeedComponent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.imageProcessor.loadMore()
    }
}
