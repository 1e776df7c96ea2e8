package app.conversation

/** The conversations kept on the device: signing out clears them. */
interface ConversationRepository {
    suspend fun clearCache()
}
