package app.search

/** Which conversation a search result opens, and the response in it when the result is one. */
data class ConversationKey(
    val id: String,
    val conversationId: String,
    val responseId: String?,
)
