package util

import android.graphics.Bitmap

/** The bytes a bitmap holds in memory; a recycled one counts as nothing. */
fun getBitmapByteCount(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
