package app.data

/** The id of a conversation on the service, kept apart from other string ids. */
data class ConversationId(val value: String)
