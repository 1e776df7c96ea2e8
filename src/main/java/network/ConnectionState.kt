package network

/** Whether the default network currently reaches the internet. */
enum class ConnectionState {
    Connected,
    Disconnected,
}
