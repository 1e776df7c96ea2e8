package app.media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Controls the playback of the media on screen: muted, as observable state. */
class PlaybackController(muted: Boolean = false) {
    var isMuted by mutableStateOf(muted)
        private set

    fun toggleMute() {
        isMuted = !isMuted
    }
}
