package app.media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Controls the playback of the media on screen: playing and muted, as observable state. */
class PlaybackController(playing: Boolean = true, muted: Boolean = false) {
    var isPlaying by mutableStateOf(playing)
        private set
    var isMuted by mutableStateOf(muted)
        private set

    fun togglePlay() {
        isPlaying = !isPlaying
    }

    fun toggleMute() {
        isMuted = !isMuted
    }
}
