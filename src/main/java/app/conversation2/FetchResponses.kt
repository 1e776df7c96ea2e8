/*
 * Lists a conversation's responses through callApi, using the repository's chat client, auth use
 * case and analytics, under the label list_responses.
 */
package app.conversation2

import app.adapter.callApi
import app.result.ApiResult
import pellevo.ListResponsesResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Uses [adapter.callApi] to list the conversation's responses from the server.
 */
public class FetchResponses(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
) {
    /**
     * Asks the repository's client provider for a chat client on each call and hands
     * ListResponsesCall's invoke to callApi as the request.
     */
    public suspend operator fun invoke(scope: CoroutineScope): ApiResult<ListResponsesResponse> =
        callApi(
            repository.clientProvider.chatClient(),
            repository.authInitialisationUseCase,
            repository.analytics,
            "list_responses",
            ListResponsesCall(conversationId)::invoke,
        )
}
