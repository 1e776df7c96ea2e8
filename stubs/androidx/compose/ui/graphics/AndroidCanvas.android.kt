// Stands in for Compose UI's AndroidCanvas (ui-graphics Android artifact, Google's Maven only): a
// Compose Canvas that draws on an android.graphics.Canvas (internalCanvas, EmptyCanvas until one is
// set). Paths, images and vertices are Skia objects here, which an Android canvas cannot draw.
@file:JvmName("AndroidCanvas_androidKt")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

@JvmField
val EmptyCanvas = android.graphics.Canvas()

class AndroidCanvas : Canvas {
    @JvmField
    var internalCanvas: android.graphics.Canvas = EmptyCanvas

    // Only the color, anti-aliasing, stroke width and style reach the new framework Paint. Compose
    // on Android draws with the Paint's own framework paint, which also keeps the shader, blend
    // mode, color filter, alpha and stroke cap and join.
    private fun Paint.framework() = android.graphics.Paint().also {
        it.color = color.toArgb()
        it.isAntiAlias = isAntiAlias
        it.strokeWidth = strokeWidth
        it.style = if (style == PaintingStyle.Stroke) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    }

    override fun save() { internalCanvas.save() }
    override fun restore() = internalCanvas.restore()
    override fun saveLayer(bounds: Rect, paint: Paint) {
        internalCanvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.framework())
    }
    override fun translate(dx: Float, dy: Float) = internalCanvas.translate(dx, dy)
    override fun scale(sx: Float, sy: Float) = internalCanvas.scale(sx, sy)
    override fun rotate(degrees: Float) = internalCanvas.rotate(degrees)
    override fun skew(sx: Float, sy: Float) = internalCanvas.skew(sx, sy)
    override fun concat(matrix: Matrix) {
        val v = matrix.values
        internalCanvas.concat(android.graphics.Matrix().apply {
            setValues(floatArrayOf(v[0], v[4], v[12], v[1], v[5], v[13], v[3], v[7], v[15]))
        })
    }
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) internalCanvas.clipOutRect(left, top, right, bottom)
        else internalCanvas.clipRect(left, top, right, bottom)
    }
    // This throws, unlike Compose's AndroidCanvas, which clips to the path; drawPath, both image
    // draws and drawVertices below also throw where Compose on Android draws.
    override fun clipPath(path: Path, clipOp: ClipOp) = throw UnsupportedOperationException("clipPath")
    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) =
        internalCanvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint.framework())
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        internalCanvas.drawRect(left, top, right, bottom, paint.framework())
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) =
        internalCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.framework())
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        internalCanvas.drawOval(left, top, right, bottom, paint.framework())
    override fun drawCircle(center: Offset, radius: Float, paint: Paint) =
        internalCanvas.drawCircle(center.x, center.y, radius, paint.framework())
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
        internalCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.framework())
    override fun drawPath(path: Path, paint: Paint) = throw UnsupportedOperationException("drawPath")
    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) = throw UnsupportedOperationException("drawImage")
    override fun drawImageRect(image: ImageBitmap, srcOffset: androidx.compose.ui.unit.IntOffset, srcSize: androidx.compose.ui.unit.IntSize, dstOffset: androidx.compose.ui.unit.IntOffset, dstSize: androidx.compose.ui.unit.IntSize, paint: Paint) =
        throw UnsupportedOperationException("drawImageRect")
    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) =
        drawRawPoints(pointMode, FloatArray(points.size * 2) { if (it % 2 == 0) points[it / 2].x else points[it / 2].y }, paint)
    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {
        when (pointMode) {
            PointMode.Points -> internalCanvas.drawPoints(points, paint.framework())
            PointMode.Lines -> internalCanvas.drawLines(points, paint.framework())
            // A polygon joins each point to the next.
            else -> for (i in 0 until points.size / 2 - 1) {
                internalCanvas.drawLine(points[2 * i], points[2 * i + 1], points[2 * i + 2], points[2 * i + 3], paint.framework())
            }
        }
    }
    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) = throw UnsupportedOperationException("drawVertices")
    // These do nothing here, while on Android Compose's enableZ and disableZ insert reorder
    // barriers so that elevated children draw in Z order.
    override fun enableZ() {}
    override fun disableZ() {}
}
