package app.data

import kotlinx.serialization.Serializable

/** The id of a conversation on the service, kept apart from other string ids. */
@Serializable(with = conversation.ConversationIdSerializer::class)
data class ConversationId(val value: String)
