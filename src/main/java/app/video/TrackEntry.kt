package app.video

import android.graphics.Bitmap
import livekit.org.webrtc.VideoCapturer

/**
 * The voice session's camera track source: the published video track sends the frame last pushed
 * here.
 */
class TrackEntry : VideoCapturer {
    @Volatile
    var frame: Bitmap? = null
        private set

    fun pushBitmap(bitmap: Bitmap) {
        frame = bitmap
    }
}
