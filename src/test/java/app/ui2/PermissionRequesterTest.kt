package app.ui2

import ai.x.grok.main.GrokActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.PendingRequest

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    @Test
    fun permissionsWithNoRuntimeGrantAreGrantedAtOnce() {
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        val launcher = activity.permissionLauncher
        // On this SDK level neither storage permission has a runtime grant, so nothing is launched.
        val result = runBlocking { PermissionRequester(launcher, listOf(Permission.STORAGE, Permission.STORAGE_WRITE))() }
        assertEquals(mapOf(Permission.STORAGE to true, Permission.STORAGE_WRITE to true), result.results)
        assertNull(launcher.pendingRequest)
    }

    /**
     * A request still open when a new one starts is answered as denied; the new one launches the
     * runtime permissions of this SDK level (STORAGE has none) and takes the launcher's answer.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aNewRequestDeniesTheOpenOneAndTakesTheLaunchersAnswer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val activity = Robolectric.buildActivity(GrokActivity::class.java).setup().get()
        val launcher = activity.permissionLauncher
        val open = CompletableDeferred<PermissionResult>()
        launcher.pendingRequest = PendingRequest(listOf(Permission.PHOTOS), open)

        val result = runBlocking {
            PermissionRequester(launcher, listOf(Permission.CAMERA, Permission.MICROPHONE, Permission.STORAGE))()
        }

        assertEquals(mapOf(Permission.PHOTOS to false), open.getCompleted().results)
        assertEquals(mapOf("android.permission.CAMERA" to true, "android.permission.RECORD_AUDIO" to false), result.results)
        assertFalse(result.granted())
        assertNull(launcher.pendingRequest)
    }
}
