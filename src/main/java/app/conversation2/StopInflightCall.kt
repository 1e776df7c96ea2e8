/*
 * Asks the server to stop the in-flight responses of one conversation.
 */
package app.conversation2

import pellevo.ChatClient
import pellevo.StopConversationInflightResponsesRequest

/**
 * Wraps [pellevo.ChatClient.StopConversationInflightResponses] to stop the conversation's
 * in-flight responses.
 */
internal class StopInflightCall(private val conversationId: String) {
    /**
     * The server's reply from execute is discarded, so invoke returns Unit. Exceptions pass to the
     * caller.
     */
    public suspend operator fun invoke(chatClient: ChatClient) {
        chatClient.StopConversationInflightResponses().execute(
            StopConversationInflightResponsesRequest(conversation_id = conversationId),
        )
    }
}
