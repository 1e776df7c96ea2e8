package app.ui2

import ai.x.grok.main.GrokActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
