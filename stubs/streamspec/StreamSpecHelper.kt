// Stands in for CameraX's stream-spec helpers (androidx.camera:camera-core, Google's Maven only).
package streamspec

import android.util.Range
import cameracore.CameraUseCase
import cameraimpl.ConfigFactory
import platform.CameraConfigProvider

object StreamSpecHelper {
    @JvmStatic
    fun resolveConfigs(
        useCases: List<CameraUseCase>,
        factory: ConfigFactory,
        provider: CameraConfigProvider?,
        targetFrameRate: Range<*>,
    ): Map<CameraUseCase, UseCaseConfigPair> =
        useCases.associateWith { UseCaseConfigPair(null, factory.getConfig(it.currentConfig.captureType(), 0)) }

    @JvmStatic
    fun requiresStrictResolution(useCase: CameraUseCase): Boolean = false
}
