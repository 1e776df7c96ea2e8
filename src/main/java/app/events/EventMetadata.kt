/*
 * Immutable event context: a session id, a timestamp and extra string key-value pairs.
 */
package app.events

public data class EventMetadata(
    public val sessionId: String,
    public val timestamp: Long,
    public val additionalCustomKeys: Map<String, String>,
)
