// Stands in for Compose UI's Android painterResource (androidx.compose.ui.res,
// PainterResources.android.kt): a bitmap drawable is decoded from LocalContext's resources and
// drawn as a BitmapPainter; anything else (a vector drawable, or no decodable bitmap) is a plain
// ColorPainter.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val res = LocalContext.current.resources
    return remember(res, id) { loadPainter(res, id) }
}

private fun loadPainter(res: android.content.res.Resources, id: Int): Painter {
    val decoded = runCatching { BitmapFactory.decodeResource(res, id) }.getOrNull()
    if (decoded == null || decoded.width <= 0 || decoded.height <= 0) return ColorPainter(Color.Gray)
    val w = decoded.width
    val h = decoded.height
    val argb = IntArray(w * h)
    decoded.getPixels(argb, 0, w, 0, 0, w, h)
    // ARGB ints written little-endian are the BGRA bytes of Skia's N32 format.
    val bytes = ByteBuffer.allocate(w * h * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(argb)
    val bitmap = Bitmap()
    bitmap.installPixels(ImageInfo.makeN32(w, h, ColorAlphaType.UNPREMUL), bytes.array(), w * 4)
    return BitmapPainter(bitmap.asComposeImageBitmap())
}
