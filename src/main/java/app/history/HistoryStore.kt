package app.history

import app.conversation.ConversationHistoryRepo
import kotlin.coroutines.CoroutineContext

/** A conversation history list's store: its repository and the context its work runs in. */
class HistoryStore(
    val repository: ConversationHistoryRepo,
    val coroutineContext: CoroutineContext,
)
