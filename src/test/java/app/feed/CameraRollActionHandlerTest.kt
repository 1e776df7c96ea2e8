package app.feed

import app.analytics2.Analytics
import app.image.feed.GalleryEvent
import app.imagegen.LocalImageSource
import app.ui2.Dispatcher
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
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
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
        val gallery = PermissionGalleryController(PermissionObserver(Dispatcher(app), app, Dispatchers.Unconfined, LocalImageSource(app), analytics))

        gallery.onGalleryEvent(GalleryEvent.AccessResult)
        assertTrue(gallery.galleryState.value.permissionState.showCustomDialog)
        gallery.onGalleryEvent(GalleryEvent.DismissUpsell)
        assertFalse(gallery.galleryState.value.permissionState.showCustomDialog)
        gallery.onDestroy()
    }
}
