// Stands in for coil's request helpers (the image loader, not served here).
package imageutil

import android.graphics.drawable.Drawable
import imagerequest.ImageLoadRequest

object RequestUtils {
    /** The request's own drawable, else its resource, else the loader default. */
    @JvmStatic
    fun resolveDrawable(request: ImageLoadRequest, resId: Int?, drawable: Drawable?, default: Drawable?): Drawable? =
        drawable ?: resId?.let { request.context.getDrawable(it) } ?: default

    @JvmStatic
    fun allowsInexactSize(request: ImageLoadRequest): Boolean = request.allowInexactSize
}
