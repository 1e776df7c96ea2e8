// Stands in for coil's strong-cache entry (the image loader, not served here): a bitmap, its extras and its size in bytes.
package imagecache

import android.graphics.Bitmap

class CacheEntry(val bitmap: Bitmap, val extras: Map<*, *>, val size: Int)
