// Stands in for CameraX's stream-sharing use case (androidx.camera:camera-core, Google's Maven only).
package sharedstream

import cameracore.CameraUseCase
import cameraimpl.UseCaseConfigOptions

class SharedStreamUseCase(config: UseCaseConfigOptions, val children: List<CameraUseCase>) : CameraUseCase(config) {
    companion object {
        /** A shared stream reports its children's capture types; any other use case its own. */
        @JvmStatic
        fun getCaptureTypes(useCase: CameraUseCase): List<Any> =
            if (useCase is SharedStreamUseCase) useCase.children.map { it.currentConfig.captureType() }
            else listOf(useCase.currentConfig.captureType())
    }
}
