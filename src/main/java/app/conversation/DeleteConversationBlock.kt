/*
 * Asks the chat client to delete one conversation for good, then records a
 * PermanentlyDeletedConversation in the repository's store; if execute throws, the store is left
 * unchanged.
 */
package app.conversation

import app.data.ConversationId
import pellevo.ChatClient
import pellevo.DeleteConversationRequest

class DeleteConversationBlock(
    private val id: ConversationId,
    private val repo: RecentlyDeletedConversationRepo,
) {
    suspend operator fun invoke(client: ChatClient) {
        client.DeleteConversation()
            .execute(
                DeleteConversationRequest(id.value),
            )
        repo.store.update(PermanentlyDeletedConversation(id))
    }
}
