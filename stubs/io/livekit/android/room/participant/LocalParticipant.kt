// Stand-in for LiveKit's LocalParticipant (io.livekit:livekit-android, not served here): creating,
// publishing and unpublishing a local video track, and the microphone switch.
package io.livekit.android.room.participant

import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livekit.org.webrtc.VideoCapturer

class LocalParticipant {
    private val published = mutableListOf<LocalVideoTrack>()

    private val microphone = MutableStateFlow(false)

    /** Observable with `::isMicrophoneEnabled.flow`. */
    val isMicrophoneEnabled: Boolean get() = microphone.value

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean {
        microphone.value = enabled
        return true
    }

    internal fun flowOf(name: String): StateFlow<*>? = if (name == "isMicrophoneEnabled") microphone else null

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
