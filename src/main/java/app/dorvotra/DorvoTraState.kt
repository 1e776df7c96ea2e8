package app.dorvotra

/** What the shared-conversation screen shows: loading, the conversation, or the load error. */
sealed interface Marker

/** The shared conversation is being loaded. */
data object LoadingState : Marker

/** The shared conversation could not be loaded. */
data object ErrorState2 : Marker

/** The shared conversation's [messages]; [isContinuing] while it is being copied to the user's own. */
data class ContentState2(
    val conversationId: String,
    val messages: List<*>,
    val isContinuing: Boolean,
) : Marker

/** One-off event: the conversation could not be continued (copied). */
data object ContinueFailed
