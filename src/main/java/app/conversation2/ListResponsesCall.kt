/*
 * Sends one ListResponses request for a single conversation ID and returns the server's reply.
 */
package app.conversation2

import pellevo.ChatClient
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse

/**
 * Wraps [pellevo.ChatClient.ListResponses] with the conversation ID param.
 */
internal class ListResponsesCall(private val conversationId: String) {
    /**
     * Passed as a function reference, as FetchResponses does with callApi.
     */
    public suspend operator fun invoke(chatClient: ChatClient): ListResponsesResponse =
        chatClient.ListResponses().execute(
            ListResponsesRequest(conversation_id = conversationId),
        )
}
