/*
 * Holds remote settings for the voice feature: feature switches, camera frame timing and quality,
 * token and server endpoints, a default model setup, and lists of personalities and voices.
 * Because every property has a default, a default instance leaves all switches off and both lists
 * empty.
 */
package app.analytics2

import kotlinx.serialization.Serializable

/**
 * Serialization treats each defaulted property as optional, so a payload missing any key decodes
 * with that key's default. defaultModelConfig is held as raw JSON text, not as a parsed object; it
 * carries voice, search, turn-detection and instruction settings.
 */
@Serializable
data class GrokVoiceRemoteConfig(
    val enabled: Boolean = false,
    val latencyUIEnabled: Boolean = false,
    val tokenPreFetchEnabled: Boolean = false,
    val cameraEnabled: Boolean = false,
    val frameUploadIntervalMs: Int = 1000,
    val frameCompressionQuality: Int = 50,
    val livekitTokenApiUrl: String = "https://app.example/rest/livekit/tokens",
    val livekitServerUrl: String = "wss://livekit.app.example",
    val defaultModelConfig: String = "{\n        \"voice\": \"Ara\",\n        \"enable_search\": true,\n        \"turn_detection\": { \"type\": \"server_vad\" },\n        \"instructions\": \"Reminder: You do not need to introduce yourself unless the user asks for your name. You are Grok, a smart and helpful AI assistant created by Example Labs. You have a PLEASANT female voice. You're a helpful AI assistant that helps get things done. Never use commands and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud, so keep your responses brief.\"\n    }",
    val isConnectionChimeEnabled: Boolean = false,
    val isHighlightEnabled: Boolean = false,
    val personalities: List<PersonalityConfig> = emptyList<PersonalityConfig>(),
    val voices: List<VoiceOption> = emptyList<VoiceOption>()
)
