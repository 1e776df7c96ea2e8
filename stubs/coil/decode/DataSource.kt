// Stands in for coil 2's DataSource (see coil/ImageLoader.kt): where a loaded image came from.
package coil.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
