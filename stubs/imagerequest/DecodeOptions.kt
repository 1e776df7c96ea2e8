// Stands in for coil's Options (the image loader, not served here): what a decoder is asked for.
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import image.loading.CachePolicy
import image.loading.ImageSize
import imagesize.ScaleMode

class DecodeOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: Any?,
    val size: ImageSize,
    val scale: ScaleMode,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Map<String, String>,
    val tags: Map<Class<*>, Any>,
    val parameters: Map<String, Any?>,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
)
