/*
 * Serves image generations as conversation history through the same ConversationRepo contract.
 * Listing makes one request, then turns generations into items, dropping blank images and
 * duplicates. Delete and rename go through client().call and emit the binding on success. Starring
 * throws instead of returning a result.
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
import pellevo.ListImageGenerationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import pellevo.UpdateConversationResponse

class MediaGrokHistoryRepo(
	private val api: ClientProvider,
	private val grokAnalytics: Analytics,
	private val authInitialisationUseCase: CoroutineContextHolder,
	private val dateFormatter: DateFormatter,
) : ConversationRepo {
	/**
	 * Receives a binding after each successful delete or rename; with no collectors, emits are
	 * dropped.
	 */
	private val changes = MutableSharedFlow<ActionBinding>(extraBufferCapacity = 16)

	override val updates = changes.asSharedFlow()


	/**
	 * pageToken is ignored: every call sends an empty request and returns everything in a single
	 * page.
	 */
	override suspend fun listConversations(pageToken: String): ApiResult<ConversationPage> {
		val result = api.client().call(authInitialisationUseCase, grokAnalytics, method = "list_image_conversations") {
			ListImageGenerations()
				.execute(ListImageGenerationsRequest())
		}
		val response = when (result) {
			is ApiResultError -> return result
			is ApiResultSuccess -> result.value
		}
		val loggers = Logs.loggers.values.filter { it.minLevel <= LogLevel.Debug }
		val message = "${TAG}: ${response.generations.size}"
		loggers.forEach { it.debug(null, message) }
		// take(50) runs before the blank-URL and duplicate filters, so the result can be shorter:
		// 50 taken, 3 blank and 2 repeated ids give 45. The title is the image path behind a fixed
		// base address, and a missing create_time leaves createdAt null.
		val items = response.generations.take(50).mapNotNull { generation ->
			generation.image_url.takeIf { it.isNotBlank() }?.let { url ->
				ConversationItem(
					id = ActionBinding(generation.response_id, generation.conversation_id, url),
					title = "https://assets.example/$url",
					starred = false,
					// The creation time is converted before it is formatted
					createdAt = generation.create_time?.let { it.toEpochMilli() }?.let(dateFormatter::format),
				)
			}
		}.distinctBy { it.id }
		// A null token tells callers there is no next page.
		return ApiResultSuccess(ConversationPage(nextPageToken = null, items))
	}

	override suspend fun softDeleteConversation(conversation: ActionBinding): ApiResult<Unit> =
		api.client().call(authInitialisationUseCase, grokAnalytics, method = "soft_delete_conversation") {
			SoftDeleteConversation()
				.execute(SoftDeleteConversationRequest(conversation_id = conversation.conversationId))
		}.also { if (it is ApiResultSuccess) changes.emit(conversation) }

	override suspend fun updateTitle(conversation: ActionBinding, title: String): ApiResult<UpdateConversationResponse> =
		api.client().call(authInitialisationUseCase, grokAnalytics, method = "update_conversation") {
			UpdateConversation()
				.execute(UpdateConversationRequest(conversation_id = conversation.conversationId, title = title))
		}.also { if (it is ApiResultSuccess) changes.emit(conversation) }

	override suspend fun setStarred(conversation: ActionBinding, starred: Boolean): ApiResult<UpdateConversationResponse> =
		throw NotImplementedError("Unsupported operation")
}

/**
 * File-private; it only prefixes the debug line in listConversations.
 */
private const val TAG = "MediaGrpcGrokHistoryRepo"
