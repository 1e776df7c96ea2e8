// Stands in for coil's network observer (the image loader, not served here); this host is always online.
package imageutil

class NetworkMonitor {
    var isOnline = true
        private set

    fun refresh() {
        isOnline = true
    }
}
