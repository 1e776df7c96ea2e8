// Stands in for coil's WeakMemoryCache (the image loader, not served here): takes bitmaps the strong cache lets go.
package imagecache

import android.graphics.Bitmap

interface BitmapCallback {
    fun store(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
