/*
 * Wraps a SessionUpdate in a message tagged with its type for serialization.
 */
package app.grok.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.SessionUpdateWrapper")
internal data class SessionUpdateWrapper(
    val type: String,
    val session: SessionUpdate
) {
    /**
     * Callers that pass only a session get the fixed type "session.update".
     */
    constructor(session: SessionUpdate) : this("session.update", session)
}
