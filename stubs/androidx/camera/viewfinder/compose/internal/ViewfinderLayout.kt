// Stands in for two lambdas of CameraX viewfinder's Viewfinder composable (androidx.camera:
// camera-viewfinder-compose, Google's Maven only): the layout that places the surface in the
// viewfinder's bounds, and the surface's onInit that runs the caller's onInit and lets the layout
// transform the surface once a surface exists. Frame rotation and crop are not applied here: the
// surface is scaled by contentScale and placed by alignment only.
package androidx.camera.viewfinder.compose.internal

import android.util.LayoutDirection as AndroidLayoutDirection
import androidx.camera.viewfinder.compose.MutableCoordinateTransformer
import androidx.camera.viewfinder.core.TransformationInfo
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Measures the surface at its own size and, once [canTransform] is true, scales it by
 * [contentScale] into the viewfinder's bounds at [alignment]; [coordinateTransformer] then maps
 * viewfinder points back to surface points.
 */
fun viewfinderLayout(
    surfaceWidth: Int,
    surfaceHeight: Int,
    transformationInfo: TransformationInfo,
    layoutDirection: Int,
    contentScale: ContentScale,
    alignment: Alignment,
    coordinateTransformer: MutableCoordinateTransformer?,
    canTransform: MutableState<Boolean>,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(Constraints.fixed(surfaceWidth, surfaceHeight))
    // A child larger than the bounds overflows evenly on all sides; the offset puts it back at the
    // top left before the layer scales and moves it.
    val widthOffset = 0.coerceAtLeast((placeable.width - constraints.maxWidth) / 2)
    val heightOffset = 0.coerceAtLeast((placeable.height - constraints.maxHeight) / 2)
    layout(placeable.width, placeable.height) {
        placeable.placeWithLayer(widthOffset, heightOffset) {
            if (!canTransform.value) return@placeWithLayer
            val scale = contentScale.computeScaleFactor(
                Size(surfaceWidth.toFloat(), surfaceHeight.toFloat()),
                Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()),
            )
            val scaledWidth = surfaceWidth * scale.scaleX
            val scaledHeight = surfaceHeight * scale.scaleY
            val direction = if (layoutDirection == AndroidLayoutDirection.RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
            val position = alignment.align(
                IntSize(scaledWidth.roundToInt(), scaledHeight.roundToInt()),
                IntSize(constraints.maxWidth, constraints.maxHeight),
                direction,
            )
            coordinateTransformer?.transformMatrix = Matrix().apply {
                translate(position.x.toFloat(), position.y.toFloat())
                scale(scale.scaleX, scale.scaleY)
                invert()
            }
            transformOrigin = TransformOrigin(0f, 0f)
            scaleX = scale.scaleX
            scaleY = scale.scaleY
            translationX = position.x.toFloat()
            translationY = position.y.toFloat()
        }
    }
}

/** Runs [onInit] on the surface's scope; the first surface lets the layout transform it. */
fun viewfinderSurfaceInit(
    onInit: Function1<Any?, Any?>,
    canTransform: MutableState<Boolean>,
): AndroidExternalSurfaceScope.() -> Unit = {
    onInit(this)
    onSurface { _, _, _ -> canTransform.value = true }
}
