package realtime

import app.data.ConversationId
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * An event of the voice session's server, sent as JSON on the room's "realtime_server_events"
 * topic and told apart by its "type"; a type the app does not act on decodes as [IgnoredEvent].
 */
@Serializable(with = ServerEventSerializer::class)
sealed interface ServerEvent

/** The server asks the client to connect again. */
@Serializable
@SerialName("reconnect")
data object ReconnectEvent : ServerEvent

/** The session is ready, in [conversation]. */
@Serializable
@SerialName("conversation.created")
data class ReadyEvent(val conversation: ReadyConversation) : ServerEvent

/** The conversation a ready session speaks in. */
@Serializable
data class ReadyConversation(val id: ConversationId)

/** The user started speaking. */
@Serializable
@SerialName("input_audio_buffer.speech_started")
data object UserSpokenEvent : ServerEvent

/** The user stopped speaking. */
@Serializable
@SerialName("input_audio_buffer.speech_stopped")
data object SpeechEndedEvent : ServerEvent

/** The assistant started a response. */
@Serializable
@SerialName("response.created")
data object ResponseCreatedEvent : ServerEvent

/** Any other server event. */
@Serializable
data object IgnoredEvent : ServerEvent

object ServerEventSerializer : JsonContentPolymorphicSerializer<ServerEvent>(ServerEvent::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ServerEvent> =
        when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "reconnect" -> ReconnectEvent.serializer()
            "conversation.created" -> ReadyEvent.serializer()
            "input_audio_buffer.speech_started" -> UserSpokenEvent.serializer()
            "input_audio_buffer.speech_stopped" -> SpeechEndedEvent.serializer()
            "response.created" -> ResponseCreatedEvent.serializer()
            else -> IgnoredEvent.serializer()
        }
}
