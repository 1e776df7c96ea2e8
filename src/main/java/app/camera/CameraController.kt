package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

/** The camera as the voice session's video track reads it: its latest frame (none before the first). */
interface CameraController {
    fun latestFrame(): Flow<Bitmap?>

    /** Takes two values of a camera gesture (the history adapter's kind 6 hands them on). */
    fun update(first: Any?, second: Any?)
}
