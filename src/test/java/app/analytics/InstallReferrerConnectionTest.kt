/*
 * Drives InstallReferrerConnection by hand, with a local Binder whose service returns a referrer
 * Bundle. Connecting must leave the ReferrerClient in state 2 and hand the Bundle's
 * install_referrer string to the TaskDispatcher callback. Disconnecting must set the state to 0
 * and clear the client's service.
 */
package app.analytics

import android.app.Application
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import referrer.ReferrerClient
import referrerapi.ReferrerService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallReferrerConnectionTest {
    @Test
    fun connectingFetchesTheReferrerAndDisconnectingDropsTheService() {
        val client = ReferrerClient(RuntimeEnvironment.getApplication())
        var result: Any? = null
        val connection = InstallReferrerConnection(client, TaskDispatcher(0, client) { r: Any? -> result = r })
        client.connection = connection
        val binder = Binder()
        val store = object : ReferrerService, IInterface {
            override fun asBinder() = binder
            override fun fetchReferrer(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=test") }
        }
        // attachInterface makes this binder's queryLocalInterface return store for the descriptor,
        // so the connection reaches the object in-process without a real IPC call.
        binder.attachInterface(store, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
        connection.onServiceConnected(null, binder)
        assertEquals(2, client.state)
        assertEquals("utm_source=test", result)
        connection.onServiceDisconnected(null)
        assertEquals(0, client.state)
        assertNull(client.service)
    }
}
