package decode

import android.graphics.drawable.Drawable

/** A decoded image. */
data class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
