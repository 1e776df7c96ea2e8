/*
 * Names the turn-detection mode sent in a session update.
 */
package app.grok.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.TurnDetection")
data class TurnDetection(val type: String) {
    /**
     * The no-argument form selects "server_vad".
     */
    constructor() : this("server_vad")
}
