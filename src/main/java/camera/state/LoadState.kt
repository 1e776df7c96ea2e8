package camera.state

import android.graphics.Bitmap
import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.geometry.Offset

/**
 * What the camera preview shows (AbstractDecoder.CameraPreview): the camera's [surfaceRequest]
 * while it is bound (no viewfinder without one), a still [frame] held over the viewfinder while
 * the camera is rebound (camera/controller/CameraController's showBitmap), whether taps and pinches
 * reach the camera ([gesturesEnabled]) and the last tap-to-focus point ([focusPoint]), which the
 * focus ring is drawn at.
 */
data class LoadState(
    val surfaceRequest: SurfaceRequest? = null,
    val frame: Bitmap? = null,
    val gesturesEnabled: Boolean = false,
    val focusPoint: Offset? = null,
)
