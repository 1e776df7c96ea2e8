/*
 * Lists soft-deleted conversations page by page through the chat client, converts each proto with
 * ConversationConverter, and publishes the first page on a replaying shared flow. Delete and
 * restore run their block classes inside the same client execute wrapper, and those blocks update
 * the shared store once the server call returns. refresh fetches the first page again and also
 * pushes failures to the flow, because the fetch itself publishes only successes.
 */
package app.conversation

import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.auth.CoroutineContextHolder
import app.chat.convert.ConversationConverter
import app.chat.list.ChatListMapper
import app.data.ConversationId
import app.grok.ClientProvider
import logging.LogLevel
import logging.LogRegistry
import pellevo.ListSoftDeletedConversationsRequest
import results.ifSuccessAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class RecentlyDeletedConversationRepo(
    private val clientProvider: ClientProvider,
    private val channelConfig: ChannelConfig,
    private val callOptions: CoroutineContextHolder,
    private val mapper: ChatListMapper,
    private val scope: CoroutineScope,
    val store: ConversationStore,
) {
    /**
     * With replay = 1, a collector that subscribes late still receives the latest first page or
     * refresh failure straight away.
     */
    val events: MutableSharedFlow<ApiResult<ListResult<Conversation>>> = MutableSharedFlow(replay = 1)

    suspend fun fetchSoftDeletedConversations(pageToken: String?): ApiResult<ListResult<Conversation>> {
        val response = clientProvider.chatClient()
            .execute(
                name = "list_soft_deleted_conversations",
                channelConfig = channelConfig,
                callOptions = callOptions,
            ) {
                // Pages hold 30 items; a null token asks for the first page, and a later call
                // passes the nextPageToken from the previous result to continue.
                ListSoftDeletedConversations().execute(
                    ListSoftDeletedConversationsRequest(page_size = 30, page_token = pageToken),
                )
            }
        // An error is returned unchanged; a success becomes a ListResult of converted
        // conversations that keeps next_page_token for the following request.
        val result = when (response) {
            is ApiResultError -> response
            is ApiResultSuccess -> {
                val data = response.data
                val message = "RecentlyDeletedConversationRepo ${data.conversations.size}"
                // The count line reaches only registered loggers whose level is Debug or lower.
                LogRegistry.loggers.values
                    .filter { it.level <= LogLevel.Debug }
                    .forEach { it.log(null, message) }
                ApiResultSuccess(
                    ListResult(
                        items = data.conversations.map { conversation ->
                            ConversationConverter.fromProto(conversation, mapper)
                        },
                        nextPageToken = data.next_page_token,
                    ),
                )
            }
        }
        return result.ifSuccessAwait { listResult ->
            // Only the first page is published to the shared flow.
            if (pageToken == null) {
                events.emit(ApiResultSuccess(listResult))
            }
        }
    }

    /** The first page of the soft-deleted list, as each refresh publishes it. */
    val softDeletedPages: MutableSharedFlow<ApiResult<ListResult<Conversation>>>
        get() = events

    /** Fetches the first page again; its result reaches softDeletedPages (a failure too, for the store's error state). */
    suspend fun refresh() {
        // A null token makes the fetch publish a success by itself, so a success is not emitted
        // here a second time.
        val result = fetchSoftDeletedConversations(null)
        // Only a failure is emitted here, so collectors see the error instead of the previous
        // page.
        if (result is ApiResultError) events.emit(result)
    }

    /** Deletes a soft-deleted conversation for good. */
    suspend fun deleteConversation(id: ConversationId): ApiResult<Unit> =
        clientProvider.chatClient().execute(
            name = "delete_conversation",
            channelConfig = channelConfig,
            callOptions = callOptions,
        ) { DeleteConversationBlock(id, this@RecentlyDeletedConversationRepo)(this) }

    /** Brings a soft-deleted conversation back into the history. */
    suspend fun restoreConversation(id: ConversationId): ApiResult<Unit> =
        clientProvider.chatClient().execute(
            name = "restore_soft_deleted_conversation",
            channelConfig = channelConfig,
            callOptions = callOptions,
        ) { RestoreConversationBlock(id, this@RecentlyDeletedConversationRepo)(this) }
}
