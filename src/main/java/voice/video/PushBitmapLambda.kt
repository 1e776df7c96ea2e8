/*
 * Pushes one track-and-bitmap pair into the track's capturer and does nothing when either side is
 * null. A failed push is caught and logged under the GrokVoiceVideoTrackManager tag rather than
 * rethrown, so invoke always returns normally.
 */
package voice.video

import android.graphics.Bitmap
import logging.LogEntry as LogThrowable
import logging.LogLevel as Severity
import logging.LogRegistry as SocketSession
import app.video.TrackEntry
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/** Pushes the latest camera frame to the capturer of the current track. */
class PushBitmapLambda : suspend (Pair<TrackEntry?, Bitmap?>) -> Unit {

    override suspend fun invoke(frame: Pair<TrackEntry?, Bitmap?>) {
        val track = frame.first
        val bitmap = frame.second
        // Nothing to push until both a track and a frame are present.
        if (track == null || bitmap == null) {
            return
        }

        // EmptyCoroutineContext adds nothing, so the push runs in the caller's context.
        // runCatching turns any thrown exception into a failed result.
        val result = withContext(EmptyCoroutineContext) {
            runCatching { track.pushBitmap(bitmap) }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            val message = SocketSession.format("GrokVoiceVideoTrackManager", "Error pushing bitmap to capturer")
            val throwable = LogThrowable(message, error)
            // Only writers whose minimum severity is Error or lower receive the message.
            val writers = SocketSession.writers.values.filter { it.minSeverity() <= Severity.Error }
            for (writer in writers) {
                writer.error("GrokVoiceVideoTrackManager", throwable, "Error pushing bitmap to capturer")
            }
        }
    }
}
