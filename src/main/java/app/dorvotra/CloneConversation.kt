/*
 * Wraps a single CloneConversation request on the given ChatClient for one conversation id and
 * returns the server's response.
 */
package app.dorvotra

import pellevo.ChatClient
import pellevo.CloneConversationRequest
import pellevo.CloneConversationResponse

internal class CloneConversation(
    private val client: ChatClient,
    private val conversationId: String,
) {

    suspend fun execute(): CloneConversationResponse =
        client.CloneConversation().execute(CloneConversationRequest(conversationId))

}
