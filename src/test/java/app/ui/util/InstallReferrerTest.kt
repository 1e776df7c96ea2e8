package app.ui.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import referrer.ReferrerClient

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReferrerTest {
    @Test
    fun withoutThePlayStoreTheSetupReportsNoReferrer() {
        val client = ReferrerClient(RuntimeEnvironment.getApplication())
        var result: Any? = "unset"
        // A client left connected without its service is set up again.
        client.state = 2
        startReferrerConnection(client) { result = it }
        // No service resolves: code 2, the state back to 0, and the listener hands on null.
        assertNull(result)
        assertEquals(0, client.state)
        client.state = 3
        result = "unset"
        startReferrerConnection(client) { result = it }
        assertNull(result)
        // A closed client is not set up again.
        assertEquals(3, client.state)
    }
}
