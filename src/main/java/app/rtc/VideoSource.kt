package app.rtc

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import livekit.org.webrtc.PeerConnection

/**
 * A video track's source. Its connection state is snapshot state, so readers can observe it
 * (app.util.toFlow).
 */
class VideoSource {
    var connectionState: PeerConnection.PeerConnectionState by mutableStateOf(PeerConnection.PeerConnectionState.NEW)
}
