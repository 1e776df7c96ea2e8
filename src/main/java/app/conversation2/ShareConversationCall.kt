/*
 * Sends one ShareConversation request for a conversation and returns the server's reply.
 */
package app.conversation2

import pellevo.ChatClient
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse

/**
 * Wraps [pellevo.ChatClient.ShareConversation] to share a conversation.
 */
internal class ShareConversationCall(
    private val conversationId: String,
    private val target: String,
) {
    /**
     * The target string goes in the request's response_id field next to the conversation ID. Any
     * exception from execute passes to the caller.
     */
    public suspend operator fun invoke(chatClient: ChatClient): ShareConversationResponse =
        chatClient.ShareConversation().execute(
            ShareConversationRequest(
                conversation_id = conversationId,
                response_id = target,
            ),
        )
}
