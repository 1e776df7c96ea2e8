/*
 * Loads a conversation by listing its responses in an async child of the caller's scope while, if
 * the data store is enabled, fetching the conversation inline. Both results are merged into a
 * ConversationResult. A failed conversation fetch is ignored, but a failed listing becomes the
 * result. Only successful loads reach the event buffer.
 */
package app.conversation2

import app.adapter.callApi
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.data.ConversationId
import grok.mapResponsesToTurns
import pellevo.Conversation
import pellevo.ListResponsesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Loads the conversation's responses in [scope] and, when the repository's data store allows it,
 * the conversation itself; maps both into a [ConversationResult] and records it in the
 * repository's event buffer.
 */
public class LoadConversation(
    private val repository: GrokConversationRepoImpl,
    private val conversationId: String,
) {
    public suspend operator fun invoke(scope: CoroutineScope): ApiResult<ConversationResult> {
        // Started before the conversation fetch so both network calls are in flight together.
        val responsesRequest: Deferred<ApiResult<ListResponsesResponse>> = scope.async {
                FetchResponses(
                    repository,
                    conversationId = conversationId,
                ).invoke(this)
            }

        // Stays null when the data store is disabled or the fetch fails, and mapResponsesToTurns
        // receives it either way.
        var conversation: Conversation? = null
        if (repository.dataStore.isEnabled()) {
            when (
                val result =
                    callApi(
                        repository.clientProvider.chatClient(),
                        repository.authInitialisationUseCase,
                        repository.analytics,
                        "get_conversation",
                        FetchConversation(conversationId)::invoke,
                    )
            ) {
                is ApiResultSuccess ->
                    conversation = result.value

                is ApiResultError -> {}
            }
        }

        // An error from the listing is returned as is, dropping any conversation already fetched.
        when (val result: ApiResult<ListResponsesResponse> = responsesRequest.await()) {
            is ApiResultError ->
                return result

            is ApiResultSuccess -> {
                val response = result.value
                val conversationResult =
                    mapResponsesToTurns(
                        repository.featureFlags,
                        conversationId,
                        conversation,
                        response.responses,
                    )
                val responseWithUnknown =
                    ConversationResult(
                        conversationResult,
                        response.inflight_responses,
                    )
                // Recorded under the typed ConversationId before returning, so the buffer holds
                // the same object the caller receives.
                repository.eventBuffer.record(ConversationId(conversationId), responseWithUnknown)
                return ApiResultSuccess(responseWithUnknown)
            }
        }
    }
}
