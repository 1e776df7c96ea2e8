/*
 * Serializable pong reply that echoes a ping's timestamp under the wire name ping_timestamp.
 */
package app.grok.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PongPayload(
    val type: String,
    @SerialName("ping_timestamp")
    val pingTimestamp: Long
) {
    /**
     * Fixes type to "pong", so callers supply only the timestamp.
     */
    constructor(pingTimestamp: Long) : this("pong", pingTimestamp)
}
