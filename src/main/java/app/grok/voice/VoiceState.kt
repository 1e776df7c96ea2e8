package app.grok.voice

import app.data.ConversationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import voice.repo.SessionConfig
import app.grok.voice.TimingStats as AudioStats

/**
 * The explicit serial name keeps encoded state decodable after this class is renamed or moved.
 * Every field has a default, so input missing a field still decodes to that default.
 */
@Serializable
@SerialName("ai.x.grok.voice.GrokVoiceController.State")
data class VoiceState(
    val connectionState: ConnectionState = ConnectionState.Disconnected,
    val microphoneMuted: Boolean = false,
    val speakerMuted: Boolean = false,
    val cameraOn: Boolean = false,
    val conversationId: ConversationId? = null,
    val timingStats: AudioStats = AudioStats(),
    val token: String? = null,
    val tokenRequestId: String = "",
    val config: SessionConfig = SessionConfig(),
    val responseCreated: Boolean = false,
    val activeSpeaker: ActiveSpeaker = ActiveSpeaker.User,
    val amplitude: Float = 0f,
    val inBackground: Boolean = false,
    val permissions: Permissions = Permissions(),
    val isHighlightEnabled: Boolean = false,
    val settingsVisible: Boolean = false,
    val displaySpeakIndication: Boolean = false,
    val deviceHasCamera: Boolean = false,
    // What the user said in the session so far (none before anything was heard).
    val transcript: String? = null
) {
    // Not a constructor parameter, so copy() recomputes it and equals/hashCode/toString ignore it.
    val isCameraEnabled: Boolean = deviceHasCamera && config.settings.enabled
}
