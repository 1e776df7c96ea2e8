/*
 * Asks the chat client to restore one soft-deleted conversation, then tells the repository's
 * store.
 */
package app.conversation

import app.data.ConversationId
import pellevo.ChatClient
import pellevo.RestoreSoftDeletedConversationRequest

class RestoreConversationBlock(
    private val id: ConversationId,
    private val repo: RecentlyDeletedConversationRepo,
) {
    suspend operator fun invoke(client: ChatClient) {
        client.RestoreSoftDeletedConversation()
            .execute(
                RestoreSoftDeletedConversationRequest(
                    conversation_id = id.value,
                ),
            )
        // This runs only when execute returns without throwing, so a failed restore leaves the
        // store untouched.
        repo.store.update(RestoredConversation(id))
    }
}
