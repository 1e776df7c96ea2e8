package app.upload2

import app.image.feed.ImageFeedItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A moderated item is not opened: the screen shows the moderation snackbar with its image's prompt
 * (emitPendingUpload).
 */
internal class ModeratedImageJob(
    private val component: ImageFeedComponent,
    private val item: ImageFeedItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.emitPendingUpload(item)
    }
}
