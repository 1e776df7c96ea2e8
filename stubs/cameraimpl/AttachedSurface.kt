// Stands in for CameraX's AttachedSurfaceInfo (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

import android.util.Range
import android.util.Size

data class AttachedSurface(
    val surfaceConfig: Any,
    val inputFormat: Int,
    val resolution: Size,
    val dynamicRange: Any?,
    val captureTypes: List<Any>,
    val implementationOptions: Any?,
    val priority: Int,
    val frameRateRange: Range<*>,
    val strictFrameRate: Boolean,
)
