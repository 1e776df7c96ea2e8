// Stands in for coil's Drawable width/height helpers (the image loader, not served here).
package drawables

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableSizes {
    /** A bitmap drawable's bitmap width, else the intrinsic width (-1 when it has none). */
    @JvmStatic
    fun width(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth

    @JvmStatic
    fun height(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
}
