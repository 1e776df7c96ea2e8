/*
 * Soft-deletes all conversations through the chat client, sending an empty request.
 */
package settings.stack

import pellevo.ChatClient
import pellevo.SoftDeleteAllConversationsRequest

class DeleteAllConversationsJob : suspend (ChatClient) -> Unit {

    override suspend fun invoke(client: ChatClient) {
        client.SoftDeleteAllConversations()
            .execute(SoftDeleteAllConversationsRequest())
    }

}
