/*
 * Checks that openManageAccess launches one permission request and reports one analytics event. A
 * reflective proxy stands in for Analytics and an anonymous launcher stands in for the system
 * launcher; both only record what they receive.
 */
package app.gallery

import androidx.activity.result.ActivityResultLauncher
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionRequestActionTest {
    @Test
    fun manageAccessAsksForPhotoAccessAgainAndLogsThePress() {
        val events = ArrayList<Any?>()
        // Every Analytics call reaches this handler. Only the first argument of trackEvent is
        // kept, and each call gets null back.
        val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
            if (m.name == "trackEvent") events += args[0]
            null
        } as Analytics
        var asked: List<String>? = null
        openManageAccess(object : ActivityResultLauncher<Array<String>>() {
            override fun launch(input: Array<String>) { asked = input.toList() }
        }, analytics)
        // The expected list is exact, so both the two permissions and their order are checked.
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), asked)
        assertEquals(listOf(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_MANAGE_ACCESS_PRESSED), events)
    }
}
