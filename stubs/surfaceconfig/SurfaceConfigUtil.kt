// Stands in for CameraX's SurfaceConfig.transformSurfaceConfig (Google's Maven only).
package surfaceconfig

import android.util.Size
import cameraimpl.ConfigSource

/**
 * Unlike CameraX, which builds a SurfaceConfig from the size definition, this returns a plain list
 * of its arguments and ignores sizeDefinition.
 */
object SurfaceConfigUtil {
    @JvmStatic
    fun create(
        inputFormat: Int,
        resolution: Size,
        sizeDefinition: Any,
        cameraMode: Int,
        source: ConfigSource,
        captureType: Any,
    ): Any = listOf(inputFormat, resolution, cameraMode, source, captureType)
}
