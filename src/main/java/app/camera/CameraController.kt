package app.camera

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow

/** The camera as the voice session's video track reads it: its latest frame (none before the first). */
interface CameraController {
    fun latestFrame(): Flow<Bitmap?>
}
