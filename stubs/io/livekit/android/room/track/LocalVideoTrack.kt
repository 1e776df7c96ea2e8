// Stand-in for LiveKit's LocalVideoTrack and its options (io.livekit:livekit-android, not served
// here): the members the app calls.
package io.livekit.android.room.track

import livekit.org.webrtc.VideoCapturer

class LocalVideoTrack(val name: String, val capturer: VideoCapturer, val options: LocalVideoTrackOptions) {
    var started = false
        private set
    var capturing = false
        private set

    fun start() {
        started = true
    }

    fun startCapture() {
        capturing = true
    }

    fun stop() {
        capturing = false
        started = false
    }
}

data class LocalVideoTrackOptions(
    val isScreencast: Boolean = false,
    val captureParams: VideoCaptureParameter = VideoCaptureParameter(1280, 720, 30),
)

data class VideoCaptureParameter(val width: Int, val height: Int, val maxFps: Int)
