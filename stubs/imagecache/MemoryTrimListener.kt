// Stands in for coil's StrongMemoryCache (the image loader, not served here).
package imagecache

import android.graphics.Bitmap

interface MemoryTrimListener {
    fun trimMemory(level: Int)

    fun cacheBitmap(b: MemoryCacheKey, inBitmap: Bitmap, z: Map<*, *>)

    fun getCachedBitmap(b: MemoryCacheKey): CacheResult?
}
