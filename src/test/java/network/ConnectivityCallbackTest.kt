/*
 * Robolectric tests for ConnectivityCallback, which writes network changes reported by the
 * platform into a Session's state flows. One test passes capabilities with a downstream bandwidth
 * and the Wi-Fi transport, then checks the derived quality and the Wi-Fi flag. The other reports a
 * lost network to a session that was connected on Wi-Fi.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityCallbackTest {
    private val manager = RuntimeEnvironment.getApplication()
        .getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun qualityIsTheBestClassWhoseMinimumsAreMet() {
        val session = Session(manager)
        val callback = ConnectivityCallback(session, manager)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // 600 kbps downstream is the only figure set, and Good is expected as the best class whose
        // minimums it meets.
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(600)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities)
        assertEquals(ConnectionQuality.Good, session.networkInfo.value.quality)
        assertTrue(session.isOnWifi.value)
    }

    @Test
    fun lostNetworkIsDisconnectedAndNotWifi() {
        val session = Session(manager)
        // The session starts connected and on Wi-Fi so onLost has both values to reset.
        session.isOnWifi.value = true
        session.updateConnectionState(ConnectionState.Connected)
        ConnectivityCallback(session, manager).onLost(ShadowNetwork.newInstance(1))
        assertEquals(ConnectionState.Disconnected, session.networkInfo.value.connectionState)
        assertEquals(false, session.isOnWifi.value)
    }

    /**
     * Local helper so shadowOf resolves to Robolectric's ShadowNetworkCapabilities.
     */
    private fun shadowOf(c: NetworkCapabilities): ShadowNetworkCapabilities =
        org.robolectric.Shadows.shadowOf(c)
}
