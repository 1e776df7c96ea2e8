package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The camera as the voice session reads it: its latest frame (none before the first) for the video
 * track, and its [state] for the voice screen.
 */
interface CameraController {
    fun latestFrame(): Flow<Bitmap?>

    val state: StateFlow<CameraState>

    /** Takes two values of a camera gesture (the history adapter's kind 6 hands them on). */
    fun update(first: Any?, second: Any?)
}

/** Whether the camera can be turned on in the voice session. */
data class CameraState(val isCameraEnabled: Boolean = false)
