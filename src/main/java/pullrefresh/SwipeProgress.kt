package pullrefresh

import app.grok.voice.ConnectionState
import app.grok.voice.GrokVoiceController
import app.grok.voice.VoiceState
import room.ConnectionEvent

/**
 * The voice session's state after the room reported [event] while the local microphone was
 * [microphoneEnabled] (VoiceEventCollector's combined room flows, kind 4).
 */
class SwipeProgress(
    private val controller: GrokVoiceController,
    private val event: ConnectionEvent,
    private val microphoneEnabled: Boolean,
) : (VoiceState) -> VoiceState {
    override fun invoke(state: VoiceState): VoiceState = state.copy(
        connectionState = when (event) {
            ConnectionEvent.Connecting, ConnectionEvent.Reconnecting -> ConnectionState.Connecting
            ConnectionEvent.Connected -> ConnectionState.Connected
            ConnectionEvent.Disconnected -> ConnectionState.Disconnected
        },
        microphoneMuted = !microphoneEnabled,
    )
}
