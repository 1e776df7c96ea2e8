package app.conversation

import app.data.ConversationId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A change to a conversation's deleted state, done on the server and told to the app. */
interface ConversationDeletion

/** A conversation deleted for good. */
data class PermanentlyDeletedConversation(val id: ConversationId) : ConversationDeletion

/**
 * Tells the app's lists of the deletions and restores done on the server, in the order they were
 * done; a collector sees those made after it starts.
 */
class ConversationStore {
    private val changes = MutableSharedFlow<ConversationDeletion>(extraBufferCapacity = 64)

    val updates: SharedFlow<ConversationDeletion> = changes.asSharedFlow()

    suspend fun update(change: ConversationDeletion) {
        changes.emit(change)
    }
}
