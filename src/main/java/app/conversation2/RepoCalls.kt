package app.conversation2

import pellevo.ChatClient
import pellevo.Conversation
import pellevo.ShareConversationResponse

// The repository's calls, each on the client ApiCallHelper hands to the request block.

internal suspend fun getConversationFromGrpc(conversationId: String, client: ChatClient): Conversation =
    FetchConversation(conversationId).invoke(client)

internal suspend fun stopInflightResponsesGrpc(conversationId: String, client: ChatClient) =
    StopInflightCall(conversationId).invoke(client)

internal suspend fun shareConversationGrpc(conversationId: String, responseId: String, auth: ChatClient): ShareConversationResponse =
    ShareConversationCall(conversationId, responseId).invoke(auth)
