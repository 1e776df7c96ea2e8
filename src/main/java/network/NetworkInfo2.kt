package network

/** Information about the connected network. */
data class NetworkInfo(
  /**
   * The current connection quality.
   */
  val quality: ConnectionQuality,
  val connectionState: ConnectionState
)
