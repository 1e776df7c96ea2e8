// Stands in for coil 2's MemoryCache key (see coil/ImageLoader.kt); the stand-in keeps no cache.
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
