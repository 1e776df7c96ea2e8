package events

/**
 * What the voice room reports to the voice controller (VoiceEventCollector kind 2): a failed
 * connection, a transcript line, the assistant's agent leaving, or data sent on a topic.
 */
sealed interface RoomEvent

/** The room could not connect. */
data class RoomErrorEvent(val exception: Throwable?) : RoomEvent

/** A line of the conversation's transcript. */
data class TranscriptEvent(val text: String) : RoomEvent

/** The assistant's agent left the room. */
data object AgentDisconnectedEvent : RoomEvent

/** Bytes sent to the room on [topic] (the realtime server events travel on "realtime_server_events"). */
class RawDataEvent(val topic: String?, val data: ByteArray) : RoomEvent {
    override fun toString(): String = "RawDataEvent(topic=$topic, size=${data.size})"
}
