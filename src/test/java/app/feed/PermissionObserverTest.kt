/*
 * Checks how PermissionObserver turns gallery permissions into DENIED or LIMITED. The first test
 * changes the grant while the observer exists and lets an activity reaching the foreground prompt
 * a fresh read of its published state. The second test forces the platform level to 34 and asks
 * the observer directly. Each observer is disposed at the end of its test.
 */
package app.feed

import ai.x.grok.answering
import android.app.Activity
import android.os.Build
import app.analytics2.Analytics
import app.image.feed.PermissionState2
import app.imagegen.LocalImageSource
import app.ui2.Dispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionObserverTest {
    @Test
    fun galleryAccessIsReadAgainWhenTheAppComesToTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = answering<Analytics>()
        // Dispatchers.Unconfined runs work at once on the calling thread until its first
        // suspension, so state changes are visible to the assertions that follow without waiting.
        val observer = PermissionObserver(Dispatcher(app), app, Dispatchers.Unconfined, LocalImageSource(app), analytics)
        assertEquals(PermissionState2.DENIED, observer.state.value.permissionState.permissionState)

        // Access to the picked photos only (API 35) is granted while the app is away.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        // setup() drives a fresh activity through create, start and resume. That is the app coming
        // to the foreground after the grant was changed.
        Robolectric.buildActivity(Activity::class.java).setup()

        assertEquals(PermissionState2.LIMITED, observer.state.value.permissionState.permissionState)
        observer.dispose()
    }

    @Test
    fun pickedPhotosOnlyAreLimitedAccessOnApi34() {
        val app = RuntimeEnvironment.getApplication()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is rewritten by reflection for this test only. The finally block puts the saved
        // value back so later tests in the same JVM see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 34)
        try {
            // The grant is made before the observer is built, so no foreground event is needed.
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            val observer = PermissionObserver(Dispatcher(app), app, Dispatchers.Unconfined, LocalImageSource(app), answering<Analytics>())
            // The result is read straight from resolvePermissionState rather than from the
            // observer's flow.
            assertEquals(PermissionState2.LIMITED, observer.resolvePermissionState())
            observer.dispose()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
