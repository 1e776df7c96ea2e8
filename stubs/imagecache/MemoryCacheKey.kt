// The image loader's memory-cache key: the coil stand-in's MemoryCache.Key (coil/memory/MemoryCache.kt).
package imagecache

typealias MemoryCacheKey = coil.memory.MemoryCache.Key
