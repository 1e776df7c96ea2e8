package app.conversation

import conversations.ClearConversations

/** The conversations kept on the device: signing out clears them. */
interface ConversationRepository {
    suspend fun clearCache()

    /** The data-controls delete-all job's name for clearing them once the server has deleted them. */
    suspend fun dispatch(action: ClearConversations) = clearCache()
}
