package routes

/** The main screen, optionally opening a conversation, a query or an image link. */
data class MainRoute(
    val conversationId: String? = null,
    val query: QueryLink? = null,
    val image: ImageLink? = null,
) : Route
