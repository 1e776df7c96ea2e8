package app.upload2

import app.actions.RequestPermissionsForImageAction
import app.image.feed.GalleryEvent
import app.image.feed.LocalGalleryState
import app.image.feed.MainMedia
import app.image.feed.MediaPost2
import app.image.feed.PendingImageAction
import app.image.feed.VideoGenerationErrorEvent
import app.imagefeed.events.ShowVideoGenerationError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One collector for the image feed component's flows; kind picks what a value means and each
 * branch casts it to its own type, so a kind paired with another flow throws ClassCastException.
 */
internal class ImageFeedCollector(
    private val component: ImageFeedComponent,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            // Whether the user has SuperGrok: the banner shows only to those without it.
            0 -> component._state.update { it.copy(isSuperGrokBannerVisible = !(value as Boolean)) }
            // The gallery section was switched on, or the device's images changed: the gallery
            // reads its access and images again.
            1 -> if (value as Boolean) component.galleryController.onGalleryEvent(GalleryEvent.AccessChanged)
            3 -> component.galleryController.onGalleryEvent(GalleryEvent.AccessChanged)
            // A media action's permission request is asked, and the action run again once granted
            // (as the first commit's ViewStateCollector kind 2); other effects go to the screen as
            // they are.
            2 -> if (value is RequestPermissionsForImageAction) component.scope.launch { component.requestStoragePermission(value) } else component._effects.emit(value!!)
            6 -> component._effects.emit(value!!)
            4 -> component._state.update { it.copy(pendingImageAction = value as PendingImageAction?) }
            5 -> component._effects.emit(ShowVideoGenerationError((value as VideoGenerationErrorEvent).error))
            7 -> component._state.update { it.copy(localGalleryState = value as LocalGalleryState) }
            8 -> component._state.update { it.copy(mainMedia = value as MainMedia?) }
            // The liked posts, newest first: the feed shows their images.
            else -> component._state.update { state ->
                state.copy(latestLikedImageUrls = (value as List<*>).map { (it as MediaPost2).imageUrl })
            }
        }
    }
}
