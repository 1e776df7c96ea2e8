/*
 * Fetches one conversation by its ID from the chat client in a single request.
 */
package app.conversation2

import pellevo.ChatClient
import pellevo.Conversation
import pellevo.GetConversationRequest

/**
 * Wraps [pellevo.ChatClient.GetConversation] to fetch a conversation.
 */
internal class FetchConversation(private val conversationId: String) {
    /**
     * Sets send_defaults to true in the request, and any exception from execute passes straight to
     * the caller.
     */
    public suspend operator fun invoke(chatClient: ChatClient): Conversation =
        chatClient.GetConversation().execute(
            GetConversationRequest(
                conversation_id = conversationId,
                send_defaults = true,
            ),
        )
}
