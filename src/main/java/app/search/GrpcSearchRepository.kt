/*
 * Fetches the conversations that match a text query through a retried remote call and turns the
 * response into ConversationItem values. The request runs inside executeRetriableCall with the
 * injected retry policy and dispatcher, tagged list_conversations_search. An error result is
 * returned unchanged, while a success is mapped conversation by conversation. The outgoing query
 * and the returned count are both written to each log writer whose minimum level admits Debug.
 */
package app.search

import app.grok.ClientProvider
import app.result.ApiResult
import logging.LogLevel
import logging.LogRegistry as Loggers
import pellevo.ListConversationsRequest

internal class GrpcSearchRepository(
    private val clientProvider: ClientProvider,
    private val dispatcher: CallDispatcher,
    private val retryPolicy: RetriableMethodRetryPolicy,
) {

    /**
     * Returns the wrapper's ApiResult.Error as is, or a Success holding one item per returned
     * conversation in response order; an empty response gives an empty list.
     */
    suspend fun searchConversations(
        query: String,
    ): ApiResult<List<ConversationItem>> {
        val client = clientProvider.getClient()

        return when (val result = client.executeRetriableCall(
            retryPolicy = retryPolicy,
            dispatcher = dispatcher,
            opContext = "list_conversations_search",
        ) { chatClient ->
            val request = ListConversationsRequest(50L, null, query)

            val message = "GrokGrpcSearchRepoImpl: $query"
            Loggers.writers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.log(null, message) }

            chatClient.ListConversations().execute(request)
        }) {
            is ApiResult.Error -> result
            is ApiResult.Success -> {
                // Each conversation id fills both of the first two ConversationKey slots, the
                // message is always left null, and a missing create_time yields a null timestamp.
                val response = result.value
                val message = "GrokGrpcSearchRepoImpl: ${response.conversations.size}"
                Loggers.writers.values
                    .filter { it.minLevel <= LogLevel.Debug }
                    .forEach { it.log(null, message) }

                // Map protobuf conversations to UI items
                val conversations = response.conversations.map { conversation ->
                    ConversationItem(
                        id = ConversationKey(
                            conversation.conversation_id,
                            conversation.conversation_id,
                            null,
                        ),
                        conversationTitle = conversation.title,
                        conversationMessage = null,
                        createdTimestamp = conversation.create_time?.let { instantToDuration(it) }
                    )
                }
                ApiResult.Success(
                    value = conversations
                )
            }
        }
    }
}
