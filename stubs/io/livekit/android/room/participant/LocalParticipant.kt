// Stand-in for LiveKit's LocalParticipant (io.livekit:livekit-android, not served here): creating,
// publishing and unpublishing a local video track.
package io.livekit.android.room.participant

import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import org.webrtc.VideoCapturer

class LocalParticipant {
    private val published = mutableListOf<LocalVideoTrack>()

    fun createVideoTrack(
        name: String = "",
        capturer: VideoCapturer,
        options: LocalVideoTrackOptions = LocalVideoTrackOptions(),
    ): LocalVideoTrack = LocalVideoTrack(name, capturer, options)

    /** True once the track is published. */
    suspend fun publishVideoTrack(track: LocalVideoTrack): Boolean = published.add(track)

    fun unpublishTrack(track: LocalVideoTrack) {
        published.remove(track)
    }
}
