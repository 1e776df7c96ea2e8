// Stands in for CameraX's CameraInfoInternal (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

import android.graphics.Rect

interface CameraInfoSource {
    val cameraId: String

    fun getSensorRect(): Rect?
}
