// Stands in for coil's bitmap-config helpers (the image loader, not served here).
package imageutil

import android.graphics.Bitmap

object BitmapConfigs {
    /** The configs a transformation can draw into. */
    @JvmField
    val TRANSFORMABLE_CONFIGS: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    /** Whether a bitmap cannot be drawn into in this config (hardware bitmaps). */
    @JvmStatic
    fun isUnsupported(config: Bitmap.Config): Boolean = config == Bitmap.Config.HARDWARE
}
