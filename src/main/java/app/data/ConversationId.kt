package app.data

import kotlinx.serialization.Serializable

/** The id of a conversation on the service, kept apart from other string ids. */
@Serializable
data class ConversationId(val value: String)
