// Stands in for coil's MemoryCache.Value (the image loader, not served here).
package imagecache

import android.graphics.Bitmap

class CacheResult(val bitmap: Bitmap, val extras: Map<*, *>)
