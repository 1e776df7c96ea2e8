/*
 * Holds the session settings sent to the voice service, each optional.
 */
package app.grok.voice

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only the settings they change.
 */
@Serializable(with = SessionUpdateSerializer::class)
data class SessionUpdate(
    val voice: String? = null,
    val enable_search: Boolean? = null,
    val turn_detection: TurnDetection? = null,
    val instructions: String? = null,
    val enable_vision: Boolean? = null
)
