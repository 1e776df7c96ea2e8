/*
 * Turns platform network callbacks into Session updates: availability and loss set the connection
 * state, and capability changes refresh the Wi-Fi flag and the quality kept in the network info.
 * Loss and unavailability also clear the Wi-Fi flag.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * [ConnectivityManager.NetworkCallback] implementation backing the [Session].
 */
class ConnectivityCallback(
  val state: Session,
  val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
    // Capabilities can be null for a network, and that case is treated as disconnected.
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: run {
      state.updateConnectionState(ConnectionState.Disconnected)
      return
    }
    state.updateConnectionState(
      if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) ConnectionState.Connected else ConnectionState.Disconnected,
    )
  }

  override fun onCapabilitiesChanged(
    network: Network,
    networkCapabilities: NetworkCapabilities,
  ) {
    state.isOnWifi.value =
      networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    val downstreamKbps = networkCapabilities.linkDownstreamBandwidthKbps
    val upstreamKbps = networkCapabilities.linkUpstreamBandwidthKbps
    // Tiers are tried from the highest enum order down, taking the first whose downstream and
    // upstream minimums both hold; if none match, the result is Unknown.
    val connectionQuality = ConnectionQuality.entries
      .sortedByDescending { it }
      .firstOrNull {
        downstreamKbps >= it.minDownstreamKbps &&
          upstreamKbps >= it.minUpstreamKbps
      }
      ?: ConnectionQuality.Unknown

    // Emit a new value.
    while (true) {
      val flow = state.networkInfo
      val current = flow.value
      // If another writer changes the value between the read and compareAndSet, the loop rereads
      // and retries instead of overwriting that change.
      if (flow.compareAndSet(current, current.copy(quality = connectionQuality))) break
    }
  }

  override fun onUnavailable() {
    state.updateConnectionState(ConnectionState.Disconnected)
    state.isOnWifi.value = false
  }

  override fun onLost(network: Network) {
    state.updateConnectionState(ConnectionState.Disconnected)
    state.isOnWifi.value = false
  }
}
