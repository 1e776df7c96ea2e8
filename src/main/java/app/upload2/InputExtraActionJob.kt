package app.upload2

import app.image.feed.GalleryEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The input bar's extra action: asks for access to the device's images for the gallery. */
internal class InputExtraActionJob(
    private val component: ImageFeedComponent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.galleryController.onGalleryEvent(GalleryEvent.RequestAccess)
    }
}
