package app.image.config

import android.graphics.Bitmap

/** Bitmap configs that decoded images may be transformed in. */
object HardwareConfigs {
    val bitmapConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
