package network

import android.net.ConnectivityManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The device's network state as the default-network callback reports it: connection and link
 * quality, and whether the network is Wi-Fi.
 */
class Session(connectivityManager: ConnectivityManager) {
    val networkInfo = MutableStateFlow(NetworkInfo(ConnectionQuality.Unknown, ConnectionState.Disconnected))
    val isOnWifi = MutableStateFlow(false)

    /** The network state, now and as it changes. */
    val changes: StateFlow<NetworkInfo> get() = networkInfo

    init {
        connectivityManager.registerDefaultNetworkCallback(ConnectivityCallback(this, connectivityManager))
    }

    fun updateConnectionState(state: ConnectionState) {
        networkInfo.update { it.copy(connectionState = state) }
    }
}
