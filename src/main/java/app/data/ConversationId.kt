package app.data

import kotlinx.serialization.Serializable

/** The id of a conversation on the service, kept apart from other string ids. */
@Serializable(with = conversation.ConversationIdSerializer::class)
data class ConversationId(val value: String) {
    companion object {
        /** How an id string prints in logs and toString, as the value class prints it. */
        @JvmStatic
        fun format(value: String): String = "ConversationId(value=$value)"
    }
}
