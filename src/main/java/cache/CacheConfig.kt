package cache

import android.content.Context

/** The image disk cache's place and size: 2% of the disk, at most 250 MB. */
class CacheConfig(context: Context) {
    @JvmField val directory = java.io.File(context.cacheDir, "image_cache")
    @JvmField val maxBytes: Long = (directory.parentFile?.totalSpace ?: 0L).let { (it / 50).coerceIn(10L shl 20, 250L shl 20) }
}
