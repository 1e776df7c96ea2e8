/*
 * Talks to the remote conversation service for chat history: it lists pages, soft-deletes, renames
 * and stars. Every call goes through client().call with the same context holder, analytics object
 * and a method label, and returns an ApiResult. Listing runs through fetchPage, which walks server
 * pages and filters them by starred state. Each successful change pushes its ActionBinding into a
 * shared flow that observers read through updates.
 */
package app.conversation

import app.adapter.call
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.binding.ActionBinding
import app.chat.list.DateFormatter
import app.grok.ClientProvider
import app.history.ConversationItem
import logging.LogLevel
import logging.LogRegistry as Logs
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import pellevo.ListConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import pellevo.UpdateConversationResponse

class ConversationGrokHistoryRepo(
	private val authInitialisationUseCase: AuthInitialisationUseCase,
	private val apiProvider: ClientProvider,
	private val grpcService: Analytics,
	private val grokConfig: CoroutineContextHolder,
	private val dateFormatter: DateFormatter,
) : ConversationRepo {
	/**
	 * The buffer of 16 lets emit return at once while collectors lag by up to 16 events; with no
	 * collectors, emitted values are dropped.
	 */
	private val changes = MutableSharedFlow<ActionBinding>(extraBufferCapacity = 16)

	override val updates = changes.asSharedFlow()


	override suspend fun listConversations(pageToken: String): ApiResult<ConversationPage> {
		// true lists only the starred conversations, false only the unstarred ones, null all of
		// them.
		val pinned = authInitialisationUseCase.isAuthenticated()
		return fetchPage(pageToken, pinned, emptyList())
	}

	/**
	 * Only a success emits the binding, so observers never hear of a delete the server rejected;
	 * renaming and starring below follow the same rule.
	 */
	override suspend fun softDeleteConversation(conversation: ActionBinding): ApiResult<Unit> =
		apiProvider.client().call(grokConfig, grpcService, method = "soft_delete_conversation") {
			SoftDeleteConversation()
				.execute(SoftDeleteConversationRequest(conversation_id = conversation.conversationId))
		}.also { if (it is ApiResultSuccess) changes.emit(conversation) }

	override suspend fun updateTitle(conversation: ActionBinding, title: String): ApiResult<UpdateConversationResponse> =
		apiProvider.client().call(grokConfig, grpcService, method = "update_conversation") {
			UpdateConversation()
				.execute(UpdateConversationRequest(conversation_id = conversation.conversationId, title = title))
		}.also { if (it is ApiResultSuccess) changes.emit(conversation) }

	override suspend fun setStarred(conversation: ActionBinding, starred: Boolean): ApiResult<UpdateConversationResponse> =
		apiProvider.client().call(grokConfig, grpcService, method = "update_conversation") {
			UpdateConversation()
				.execute(UpdateConversationRequest(conversation_id = conversation.conversationId, starred = starred))
		}.also { if (it is ApiResultSuccess) changes.emit(conversation) }

	/**
	 * Each call fetches one server page, appends its filtered items to prevList, then recurses
	 * with the returned token. An error on any page returns that error and discards what was
	 * gathered.
	 */
	suspend fun fetchPage(
		pageToken: String?,
		pinned: Boolean?,
		prevList: List<ConversationItem>,
	): ApiResult<ConversationPage> {
		// Only true is sent as the pinned filter. False becomes null, so the server returns both
		// kinds and the filter below keeps the unstarred ones: pinned=false and a page [starred a,
		// unstarred b] gives [b].
		val result = apiProvider.client().call(grokConfig, grpcService, method = "list_conversations") {
			ListConversations()
				.execute(
					ListConversationsRequest(
						page_size = 60L,
						page_token = pageToken,
						pinned = pinned?.takeIf { it },
					)
				)
		}
		val response = when (result) {
			is ApiResultError -> return result
			is ApiResultSuccess -> result.value
		}
		val loggers = Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
		val message = "ConversationGrpcGrokHistoryRepo: pinned=$pinned, size=${response.conversations.size}"
		loggers.forEach { it.debug(null, message) }
		val nextPageToken = response.next_page_token
		val conversationItems = response.conversations
			.filter { pinned == null || it.starred == pinned }
			.map { conversation -> ConversationItem.fromConversation(conversation, dateFormatter) }
		// Items from the later page go after prevList, so page 1 [a, b] followed by page 2 [c]
		// gives [a, b, c].
		val newList = prevList + conversationItems
		// Keep loading pages until 60 items are collected or there are no more pages
		return if (newList.size < 60 && nextPageToken != null) {
			// The size check runs after appending, so the total can pass 60: 40 gathered plus a
			// 55-item page gives 95.
			fetchPage(nextPageToken, pinned, newList)
		} else {
			// The token is non-null when loading stopped at the size limit, so the caller can
			// resume from there.
			ApiResultSuccess(ConversationPage(nextPageToken = nextPageToken, conversations = newList))
		}
	}
}
