package voice.repo

import app.analytics2.GrokVoiceRemoteConfig
import app.grok.voice.PersonalityItem
import app.grok.voice.Voice
import kotlinx.serialization.Serializable

/**
 * The voice mode's remote settings with the personalities and voices offered, the stored choices
 * marked selected.
 */
@Serializable
data class SessionConfig(
    val settings: GrokVoiceRemoteConfig = GrokVoiceRemoteConfig(),
    val personalities: List<PersonalityItem> = emptyList(),
    val voices: List<Voice> = emptyList(),
)
