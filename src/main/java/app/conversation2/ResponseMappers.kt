package app.conversation2

import app.adapter.RequestParser
import kotlinx.coroutines.CoroutineScope
import pellevo.AddResponseRequest
import pellevo.ChatClient
import pellevo.Conversation
import pellevo.CreateConversationAndRespondRequest
import pellevo.Response

/** Sends an add-response request and keeps the model's final response from the streamed chunks. */
class AddResponseMapper : RequestParser<ChatClient, AddResponseRequest, Response> {
    override suspend fun execute(client: ChatClient, request: AddResponseRequest, scope: CoroutineScope): Response {
        val (requests, chunks) = client.AddResponse().executeIn(scope)
        requests.send(request)
        requests.close()
        var response: Response? = null
        for (chunk in chunks) {
            response = chunk.model_response ?: response
        }
        return response ?: throw IllegalStateException("add_response ended without a model response")
    }
}

/** The outcome of creating a conversation with its first message: the conversation and the model's response. */
data class CreateResponse(
    val conversation: Conversation?,
    val response: Response?,
)

/** Sends a create-conversation-and-respond request and keeps the conversation and the final response. */
class CreateResponseMapper : RequestParser<ChatClient, CreateConversationAndRespondRequest, CreateResponse> {
    override suspend fun execute(
        client: ChatClient,
        request: CreateConversationAndRespondRequest,
        scope: CoroutineScope,
    ): CreateResponse {
        val (requests, chunks) = client.CreateConversationAndRespond().executeIn(scope)
        requests.send(request)
        requests.close()
        var conversation: Conversation? = null
        var response: Response? = null
        for (chunk in chunks) {
            conversation = chunk.conversation ?: conversation
            response = chunk.response?.model_response ?: response
        }
        return CreateResponse(conversation, response)
    }
}
