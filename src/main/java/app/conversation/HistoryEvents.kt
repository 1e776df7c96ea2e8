package app.conversation

import app.data.ConversationId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Changes to the conversation history (a conversation updated, stopped, deleted or restored). */
class HistoryEvents {
    val store = Store()

    /** The deletions and restores done on the server (the recently deleted repository and the data controls' delete-all record them here). */
    val deletions = ConversationStore()

    /** Called once the conversation's in-flight responses are stopped: the conversation has changed. */
    suspend fun releaseWakeLock(conversationId: String) {
        store.changed(ConversationId(conversationId))
    }

    /** The ids of conversations changed in the history, in the order they changed. */
    class Store {
        private val changes = MutableSharedFlow<ConversationId>(extraBufferCapacity = 16)
        val updates: SharedFlow<ConversationId> = changes.asSharedFlow()

        suspend fun changed(id: ConversationId) = changes.emit(id)
    }
}
