// Stands in for the device camera (CameraX, Google Maven only) while camera/controller/CameraController,
// which drives it, is out of the build: no camera can be turned on and no frames come.
package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The user's camera controller while the device camera part (camera/controller/CameraController,
 * over CameraX) is out of the build: it says the camera cannot be turned on and gives no frames.
 */
class UnavailableCameraController : CameraController {
    override fun latestFrame(): Flow<Bitmap?> = emptyFlow()

    override val state: StateFlow<CameraState> = MutableStateFlow(CameraState(isCameraEnabled = false))

    /** No camera, so a camera gesture changes nothing. */
    override fun update(first: Any?, second: Any?) {}
}
