package app.upload2

import app.image.feed.ImageFeedItem
import app.imagefeed.events.ShowImageModerationSnackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A moderated item is not opened: the screen shows the moderation snackbar with its prompt. */
internal class ModeratedImageJob(
    private val component: ImageFeedComponent,
    private val item: ImageFeedItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component._effects.emit(ShowImageModerationSnackbar(item.prompt))
    }
}
