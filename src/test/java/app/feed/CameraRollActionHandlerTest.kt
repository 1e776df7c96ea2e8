/*
 * Checks PermissionGalleryController, which turns gallery events into permission-dialog state and
 * PhotoSelected effects. The PermissionObserver it wraps runs on Dispatchers.Unconfined, so each
 * onGalleryEvent's work is done before the next line reads galleryState or the collected effects.
 * Each test ends with onDestroy.
 */
package app.feed

import ai.x.grok.answering
import android.net.Uri
import app.analytics2.Analytics
import app.image.feed.GalleryAction
import app.image.feed.GalleryEvent
import app.image.feed.PhotoSelected
import app.imagegen.LocalImageSource
import app.ui2.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraRollActionHandlerTest {
    @Test
    fun deniedAccessRaisesTheCustomDialogUntilItIsDismissed() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = answering<Analytics>()
        val gallery = PermissionGalleryController(PermissionObserver(Dispatcher(app), app, Dispatchers.Unconfined, LocalImageSource(app), analytics))

        // Gallery access is not granted here, so AccessResult raises the custom dialog, and
        // DismissUpsell lowers it again.
        gallery.onGalleryEvent(GalleryEvent.AccessResult)
        assertTrue(gallery.galleryState.value.permissionState.showCustomDialog)
        gallery.onGalleryEvent(GalleryEvent.DismissUpsell)
        assertFalse(gallery.galleryState.value.permissionState.showCustomDialog)
        gallery.onDestroy()
    }

    @Test
    fun tappingARecentPhotoOrPickingOneSelectsIt() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = answering<Analytics>()
        val gallery = PermissionGalleryController(PermissionObserver(Dispatcher(app), app, Dispatchers.Unconfined, LocalImageSource(app), analytics))
        val effects = ArrayList<Any>()
        // An Unconfined scope starts the collector at once, so each effect is appended as it is
        // emitted, before the next event is sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { gallery.galleryEvents.collect { effects += it } }

        // What the recent photos' tile sends when tapped (ComposeUtils' LocalGallerySection).
        gallery.onGalleryEvent(GalleryEvent.Gallery(GalleryAction.ImageSelected("content://media/1")))
        // The "See all" system picker's result selects the picked photo; a picker closed without one selects nothing.
        gallery.onGalleryEvent(GalleryEvent.Gallery(GalleryAction.PhotosPicked(Uri.parse("content://media/2"))))
        gallery.onGalleryEvent(GalleryEvent.Gallery(GalleryAction.PhotosPicked(null)))
        // Exactly two effects arrive, in the order their events were sent.
        assertEquals(listOf(PhotoSelected("content://media/1"), PhotoSelected("content://media/2")), effects)
        // The collector is cancelled before the controller is destroyed.
        scope.cancel()
        gallery.onDestroy()
    }
}
