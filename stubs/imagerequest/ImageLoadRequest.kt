// Stands in for coil's ImageRequest with its resolved options (the image loader, not served here).
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import image.loading.CachePolicy
import imagesize.ScaleMode

class ImageLoadRequest(
    val context: Context,
    val target: Any? = null,
    val transformations: List<Any> = emptyList(),
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true,
    val allowInexactSize: Boolean = true,
    val scale: ScaleMode = ScaleMode.FIT,
    val errorRes: Int? = null,
    val errorDrawable: Drawable? = null,
    val defaults: Defaults = Defaults(),
    val diskCacheKey: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val tags: Map<Class<*>, Any> = emptyMap(),
    val parameters: Map<String, Any?> = emptyMap(),
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    /** The loader-wide drawables used when the request names none. */
    class Defaults(val error: Drawable? = null, val fallback: Drawable? = null)
}
