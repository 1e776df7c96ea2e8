// Stands in for Compose UI's Android bitmap bridge (androidx.compose.ui.graphics,
// AndroidImageBitmap.android.kt): an Android Bitmap's pixels copied into a Skia bitmap, drawn as
// an ImageBitmap.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

fun Bitmap.asImageBitmap(): ImageBitmap {
    val argb = IntArray(width * height)
    getPixels(argb, 0, width, 0, 0, width, height)
    // ARGB ints written little-endian are the BGRA bytes of Skia's N32 format.
    val bytes = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(argb)
    val bitmap = org.jetbrains.skia.Bitmap()
    bitmap.installPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL), bytes.array(), width * 4)
    return bitmap.asComposeImageBitmap()
}
