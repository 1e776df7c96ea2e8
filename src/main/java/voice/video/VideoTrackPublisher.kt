/*
 * Publishes a local video track for a session and feeds camera frames into it. The init block
 * combines the current track entry with the camera's latest frame and hands each pair to
 * PushBitmapLambda, which skips any pair with a null side. publish and unpublish both lock one
 * mutex, so they never interleave. publish sets trackState so frames start reaching the new entry,
 * and unpublish clears it so later frames are dropped.
 */
package voice.video

import app.camera.CameraController
import logging.LogEntry as LogThrowable
import logging.LogLevel as Severity
import logging.LogRegistry as SocketSession
import app.util.AppUtils
import app.util.launchCollect
import app.video.TrackEntry
import io.livekit.android.room.Room as J0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.livekit.android.room.track.VideoCaptureParameter as M_2
import io.livekit.android.room.track.LocalVideoTrack as o_2
import io.livekit.android.room.track.LocalVideoTrackOptions as p_2

class VideoTrackPublisher(
    cameraController: CameraController,
    scope: CoroutineScope,
) {
    /**
     * This is null whenever no track is published. The frame-pushing collector started in init
     * reads it.
     */
    public final val trackState: MutableStateFlow<TrackEntry?> = MutableStateFlow(null)
    /**
     * This is set before publishing is attempted, so unpublish still stops and removes the track
     * even when publishing returned false.
     */
    public final var publication: o_2? = null

    val mutex: Mutex = Mutex()

    /** Pushes each camera frame to the capturer of the current track. */
    init {
        AppUtils.launchCollect(
            combine(
                trackState,
                cameraController.latestFrame()
            ) { track, bitmap -> Pair(track, bitmap) },
            scope,
            PushBitmapLambda()
        )
    }

    public suspend fun publish(session: J0_2) {
        mutex.withLock {
            // The entry goes into trackState before the track is built from it, so frames can
            // reach it while track creation is still under way.
            val track =
                TrackEntry()
                    .also { trackState.value = it }

            val publishedTrack =
                session.localParticipant.createVideoTrack(
                    "",
                    track,
                    p_2(false, M_2(960, 1280, 1))
                )

            publishedTrack.start()
            publishedTrack.startCapture()
            publication = publishedTrack

            // A false result is only logged as an error, and the started track stays in
            // publication until unpublish.
            val result: Boolean = session.localParticipant.publishVideoTrack(publishedTrack)
            if (result) {
                val writers = SocketSession.writers.values.filter { it.minSeverity() <= Severity.Debug }
                val message = "Video track published successfully: ${publishedTrack.name}"
                for (writer in writers) {
                    writer.debug("GrokVoiceVideoTrackManager", message)
                }
            } else {
                val message = SocketSession.format("GrokVoiceVideoTrackManager", "Failed to publish video track")
                val throwable = LogThrowable(message, null)
                val writers = SocketSession.writers.values.filter { it.minSeverity() <= Severity.Error }
                for (writer in writers) {
                    writer.error("GrokVoiceVideoTrackManager", throwable, "Failed to publish video track")
                }
            }
        }
    }

    public suspend fun unpublish(session: J0_2) {
        mutex.withLock {
            // When nothing is published, only trackState is cleared and the debug message is
            // logged.
            publication?.let {
                it.stop()
                session.localParticipant.unpublishTrack(it)
                publication = null
            }

            trackState.value = null
            val writers = SocketSession.writers.values.filter { it.minSeverity() <= Severity.Debug }
            for (writer in writers) {
                writer.debug("GrokVoiceVideoTrackManager", "Video track unpublished and destroyed successfully")
            }
        }

    }
}
