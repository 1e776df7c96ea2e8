// Stands in for CameraX's Preview use case (androidx.camera:camera-core, Google's Maven only).
package cameracore

import cameraimpl.UseCaseConfigOptions

class PreviewCase(config: UseCaseConfigOptions) : CameraUseCase(config)
