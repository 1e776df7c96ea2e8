package camera.controller

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleOwner

/**
 * The camera controller as the camera preview (AbstractDecoder.CameraPreview) drives it;
 * camera/controller/CameraController implements it (under this name). The preview refers to
 * onTapToFocus and onPinchToZoom by name; it passes each viewfinder tap as the point in the
 * camera surface's space and the point on screen, and each pinch's zoom factor.
 */
interface AgeVerificationUiStateCompanion {
    fun onTapToFocus(surfacePoint: Offset, tapPoint: Offset)

    fun onPinchToZoom(zoomChange: Float)

    /** Binds the camera to [lifecycleOwner] again, switching to the other facing. */
    fun startPreview(lifecycleOwner: LifecycleOwner)

    /** Keeps the camera bound to [lifecycleOwner]; returns only by cancellation or failure. */
    suspend fun awaitLifecycle(lifecycleOwner: LifecycleOwner): Nothing
}
