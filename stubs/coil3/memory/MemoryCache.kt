// Stands in for coil 3's MemoryCache key (see coil3/ImageLoader.kt); the stand-in keeps no cache.
package coil3.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
