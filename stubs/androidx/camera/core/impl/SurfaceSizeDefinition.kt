// Stands in for CameraX's SurfaceSizeDefinition (camera-core, Google's Maven only): the sizes
// that bound each size class of a camera, per image format.
package androidx.camera.core.impl

import android.util.Size

data class SurfaceSizeDefinition(
    val analysisSize: Size,
    val s720pSizeMap: Map<Int, Size>,
    val previewSize: Size,
    val s1440pSizeMap: Map<Int, Size>,
    val recordSize: Size,
    val maximumSizeMap: Map<Int, Size>,
    val ultraMaximumSizeMap: Map<Int, Size>,
)
