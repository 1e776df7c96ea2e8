package app.imagine

import app.image.feed.GalleryEvent
import app.image.feed.LocalGalleryState
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The feed's local gallery: the device images and the access the user gave to them. Kept in the
 * component's instance keeper.
 */
interface GalleryController : InstanceKeeper.Instance {
    val galleryState: StateFlow<LocalGalleryState>

    /** One-off effects for the screen (ask for access, a photo picked from the gallery). */
    val galleryEvents: Flow<Any>

    fun onGalleryEvent(event: GalleryEvent)
}
