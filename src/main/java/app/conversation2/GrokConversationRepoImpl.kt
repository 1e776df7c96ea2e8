/*
 * Sends chat turns to the model service and reads conversations back. Single-call methods hand
 * each request to ApiCallHelper, while streaming methods open a call in a local scope, send one
 * request, close the request side and relay each chunk, turning any exception into a final
 * ApiResultError. Requests take the personality and image count from BillingOptions' conversation
 * defaults and the response mode from the model settings. Methods share the buffer of recorded
 * loads, the soft-deleted ids and the active conversation id, which the stream, load and create
 * paths set and reconnectResponse reads. Construction launches CollectUpdates on the given scope.
 */
package app.conversation2

import app.conversation.ConversationRepository
import conversations.ClearConversations
import java.util.concurrent.ConcurrentHashMap
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.adapter.ApiCallHelper
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.auth.CoroutineContextHolder
import app.cache.ConversationCache
import app.conversation.HistoryEvents
import kotlinx.serialization.json.Json as FeatureFlags
import app.grok.ClientProvider
import app.grok.tasks.TasksEnabledChecker
import app.imagefeed.GrokModelRepo
import logging.LogLevel
import logging.LogRegistry
import app.data.ConversationId
import app.result.typed.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.ui3.AppHelpers
import chatrequest.AddResponseRequestMetadata
import chatrequest.ModelConfigOverride
import chatrequest.ModelMap
import pellevo.AddResponseRequest
import pellevo.Conversation
import pellevo.FileMetadata
import pellevo.Response
import pellevo.CreateConversationAndRespondRequest
import pellevo.ShareConversationResponse
import pellevo.AddResponseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GrokConversationRepoImpl(
    private val coroutineScope: CoroutineScope,
    private val grokGrpcService: ClientProvider,
    private val grokModelRepo: GrokModelRepo,
    private val grokConfig: BillingOptions,
    private val grokAnalytics: Analytics,
    internal val shareConversationRepo: ShareConversationRepo,
    internal val authInitialisationUseCase: CoroutineContextHolder,
    internal val historyEvents: HistoryEvents,
    internal val dataStore: TasksEnabledChecker,
    internal val featureFlags: FeatureFlags,
) : ConversationRepository {
    /**
     * Recorded conversation loads; onHistoryEvent and both addResponse variants remove a
     * conversation's entry, so a load taken before a change does not stay recorded.
     */
    internal val eventBuffer = ConversationCache(15)

    /** Signing out: the recorded loads and the soft-deleted ids go. */
    override suspend fun clearCache() {
        eventBuffer.clear()
        deletedIds.clear()
    }

    /** The data-controls delete-all: the cache goes, and the history lists load again (their deletions feed). */
    override suspend fun dispatch(action: ClearConversations) {
        // The cache is cleared before the deletions feed is updated, so whatever reacts to that
        // update finds no recorded loads left.
        clearCache()
        historyEvents.deletions.update(action)
    }

    /** Conversations soft-deleted while the app runs (FeedCollector kind 1 adds each one). */
    val deletedIds: MutableSet<ConversationId> = ConcurrentHashMap.newKeySet()

    /**
     * The property initializers above this block have already run. The launched collector may
     * start before the rest of construction finishes, depending on the scope's dispatcher, and it
     * runs until it returns or the scope is cancelled.
     */
    init {
        coroutineScope.launch {
            // The launched coroutine's own scope is passed in, so children CollectUpdates starts
            // there are cancelled with the repository's scope.
            CollectUpdates(this@GrokConversationRepoImpl).invoke(this)
        }
    }

    /** The client source and analytics under the names the helpers (LoadConversation, FetchResponses) read. */
    internal val clientProvider: ClientProvider get() = grokGrpcService
    internal val analytics: Analytics get() = grokAnalytics

    /** A conversation changed in the history: its recorded load is no longer current. */
    internal fun onHistoryEvent(event: ConversationId) {
        eventBuffer.remove(event)
    }

    /**
     * Sends one turn as a single call and returns the parsed reply. The override or getModelName
     * picks the model, the conversation defaults give the personality and image count, and
     * buildImagineConfig gives the metadata. ApiCallHelper.executeRequest then parses the answer
     * with AddResponseMapper.
     */
    suspend fun addResponse(
        conversationId: String,
        message: String,
        parentMessageId: String?,
        fileAttachments: ArrayList<FileMetadata>,
        modelOverride: String?,
        deepResearch: Boolean,
        imagineEnabled: Boolean,
    ): ApiResult<Response, Throwable> {
        // The entry is dropped before the request is made, so the recorded load is gone even when
        // the call fails.
        eventBuffer.remove(ConversationId(conversationId))

        val client = grokGrpcService.client()
        val model = modelOverride ?: getModelName()
        val customPersonality =
            grokConfig.conversationDefaults().customPersonality
        val imageCount =
            grokConfig.conversationDefaults().imageGenerationCount
        val metadata = buildImagineConfig(
            deepResearch = deepResearch,
            imagineEnabled = imagineEnabled
        )
        val modelConfig = grokModelRepo.modelSettings()

        // A null parentMessageId is sent as an empty parent_response_id.
        return ApiCallHelper.executeRequest(
            provider = client,
            grpcService = authInitialisationUseCase,
            scope = coroutineScope,
            analytics = grokAnalytics,
            operationName = "add_response",
            request = AddResponseRequest(
                enable_single_attempt = true,
                max_images_per_request = imageCount,
                custom_personality = customPersonality,
                should_ask_for_mcp_tool_confirmation = true,
                parent_response_id = parentMessageId.orEmpty(),
                conversation_id = conversationId,
                model = model,
                request_metadata = metadata,
                message = message,
                file_attachments = fileAttachments,
                response_mode = modelConfig.mode,
            ),
            parser = AddResponseMapper(),
        )
    }

    /**
     * Turns the two switches into request metadata. With
     * RateLimitFlag.ANDROID_CHAT_IMAGINE_ENABLED on, the metadata also carries a
     * ModelConfigOverride around a default ModelMap; otherwise the override is null. The
     * imagineEnabled argument is passed on whichever way the flag is set, and toParams converts
     * the result into the map the requests carry.
     */
    suspend fun buildImagineConfig(
        deepResearch: Boolean,
        imagineEnabled: Boolean,
    ): Map<String, Any> {
        val modelConfigOverride = if (grokConfig.isEnabled(
                RateLimitFlag.ANDROID_CHAT_IMAGINE_ENABLED,
            )
        ) {
            ModelConfigOverride(
                modelMap = ModelMap(),
            )
        } else {
            null
        }
        // The values go in by position, so their order must match AddResponseRequestMetadata's
        // parameters.
        return AddResponseRequestMetadata(
            modelConfigOverride,
            imagineEnabled,
            deepResearch,
        ).toParams()
    }

    /**
     * Starts a conversation as a single call. Unlike addResponse, there is no conversation id or
     * parent to send and no buffer entry to drop, and the metadata always has both deep research
     * and imagine off. CreateResponseMapper parses the reply.
     */
    suspend fun createConversationAndRespond(
        message: String,
        fileAttachments: ArrayList<FileMetadata>,
        modelOverride: String?,
    ): ApiResult<CreateResponse, Throwable> {
        val client = grokGrpcService.client()
        val model = modelOverride ?: getModelName()
        val customPersonality =
            grokConfig.conversationDefaults().customPersonality
        val imageCount =
            grokConfig.conversationDefaults().imageGenerationCount
        val modelConfig = grokModelRepo.modelSettings()
        val metadata = buildImagineConfig(deepResearch = false, imagineEnabled = false)

        return ApiCallHelper.executeRequest(
            provider = client,
            grpcService = authInitialisationUseCase,
            scope = coroutineScope,
            analytics = grokAnalytics,
            operationName = "create_conversation_and_respond",
            request = CreateConversationAndRespondRequest(
                metadata = metadata,
                file_attachments = fileAttachments,
                custom_personality = customPersonality,
                should_ask_for_mcp_tool_confirmation = true,
                model = model,
                enable_single_attempt = true,
                response_mode = modelConfig.mode,
                message = message,
                max_images_per_request = imageCount,
            ),
            parser = CreateResponseMapper(),
        )
    }

    /**
     * Fetches the conversation through getConversationFromGrpc and keeps only its title. An API
     * error passes through unchanged, a title such as "Trip plan" becomes ApiResultSuccess("Trip
     * plan"), and a null title becomes an ApiResultError wrapping an IllegalStateException.
     */
    suspend fun getConversationTitle(conversationId: String): ApiResult<String, Throwable> {
        val client = grokGrpcService.client()

        return when (val result =
            ApiCallHelper.callApi<Conversation>(
                grpcService = client,
                auth = authInitialisationUseCase,
                analytics = grokAnalytics,
                operationName = "get_conversation",
                requestBlock = { withAuth ->
                    getConversationFromGrpc(
                        conversationId,
                        withAuth,
                    )
                },
            )) {
            is ApiResultError -> {
                result
            }

            is ApiResultSuccess -> {
                val conversation = result.value
                val title = conversation.title
                if (title != null) {
                    ApiResultSuccess(title)
                } else {
                    ApiResultError(IllegalStateException("mapper on $conversation did not return a value"))
                }
            }
        }
    }

    fun getModelName(): String {
        // A missing normalModelIdentifier falls back to "grok-3"; the settings are read afresh on
        // every call.
        val modelName = grokModelRepo.modelSettings().normalModelIdentifier ?: "grok-3"
        // Only loggers accepting debug output receive the message
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val logMessage = "GrokConversationRepoImpl.getModelName: $modelName"
        // Each selected logger gets the message with null as its first argument; when no logger
        // qualifies, nothing is logged.
        for (logger in loggers) {
            logger.log(null, logMessage)
        }
        return modelName
    }

    /**
     * Asks the server to stop the conversation's in-flight responses; the block given to
     * AppHelpers.ifSuccessAwait then releases the conversation's wake lock through historyEvents.
     */
    suspend fun stopInflightResponses(conversationId: String): ApiResult<Unit, Throwable> {
        val client = grokGrpcService.client()

        return AppHelpers.ifSuccessAwait(
            ApiCallHelper.callApi(
                grpcService = client,
                auth = authInitialisationUseCase,
                analytics = grokAnalytics,
                operationName = "stop_conversation_inflight_responses",
                requestBlock = { withAuth ->
                    stopInflightResponsesGrpc(
                        conversationId,
                        withAuth,
                    )
                },
            ),
        ) {
            historyEvents.releaseWakeLock(conversationId)
        }
    }

    /**
     * Returns a share link, preferring one stored earlier for the same conversation and response
     * over a new server call.
     */
    suspend fun shareConversation(
        conversationId: String,
        responseId: String,
    ): ApiResult<ShareConversationResponse, Throwable> {
        val link = shareConversationRepo.createShareLink(conversationId, responseId)
        // A stored link answers without any network call.
        if (link != null) return ApiResultSuccess(ShareConversationResponse(link))

        val client = grokGrpcService.client()

        val result = ApiCallHelper.callApi(
            grpcService = client,
            auth = authInitialisationUseCase,
            analytics = grokAnalytics,
            operationName = "share_conversation",
            requestBlock = { withAuth ->
                shareConversationGrpc(
                    conversationId = conversationId,
                    responseId = responseId,
                    auth = withAuth,
                )
            },
        )

        // The new link is stored under share_link_<conversationId>_<responseId>, for example
        // share_link_c1_r2 for conversation c1 and response r2, which is the key createShareLink
        // reads. Changing one key format without the other means stored links are never found.
        return AppHelpers.ifSuccessAwait(result) {
            shareConversationRepo.linkStore.edit { preferences ->
                preferences[stringPreferencesKey("share_link_${conversationId}_$responseId")] = it.share_link
            }
        }
    }

    /**
     * The conversation reconnectResponse follows: the one streamed or loaded last, or the one the
     * last send created; none once the chat controller starts a new chat (reset).
     */
    @Volatile
    internal var activeConversationId: String? = null

    /**
     * Streams a conversation's stored responses as chunks (the user's as user_response, the
     * model's as model_response) and makes it the active conversation.
     */
    fun streamConversation(conversationId: String): Flow<ApiResult<Any, Throwable>> = flow {
        // Set before the listing call, so the conversation becomes active even if the call fails.
        activeConversationId = conversationId
        val result = ApiCallHelper.callApi(
            grpcService = grokGrpcService.client(),
            auth = authInitialisationUseCase,
            analytics = grokAnalytics,
            operationName = "list_responses",
            requestBlock = { client -> ListResponsesCall(conversationId).invoke(client) },
        )
        // An error is emitted once and ends the flow. On success, one item per response follows in
        // listed order, with sender "human" sent as user_response and any other sender sent as
        // model_response.
        when (result) {
            is ApiResultError -> emit(result)
            is ApiResultSuccess -> for (response in result.value.responses) {
                emit(
                    ApiResultSuccess(
                        if (response.sender == "human") AddResponseResponse(user_response = response)
                        else AddResponseResponse(model_response = response),
                    ),
                )
            }
        }
    }

    /**
     * Starts a conversation with [message] and the uploaded files [fileMetadataIds], answered by
     * [modelName], and streams the reply chunks; the new conversation becomes the active one. A
     * failure ends the stream with an ApiResultError.
     */
    fun createConversationAndRespond(
        message: String,
        fileMetadataIds: List<String>,
        modelName: String,
    ): Flow<app.result.ApiResult<pellevo.CreateConversationAndRespondResponseChunk>> =
        flow<app.result.ApiResult<pellevo.CreateConversationAndRespondResponseChunk>> {
            // As every call (ApiCallHelper, GrokStreamRequest), a credential is made sure of first.
            authInitialisationUseCase.awaitReady(0, 3, 1000L)
            // The credential wait and the client lookup sit inside the flow, so their exceptions
            // also reach the catch below. Exceptions thrown by the downstream collector are not
            // caught, because Flow.catch only sees upstream failures.
            val client = grokGrpcService.client()
            // coroutineScope gives executeIn a scope that ends with this block, and the block
            // returns only after everything started in it completes or fails.
            coroutineScope {
                val (requests, chunks) = client.CreateConversationAndRespond().executeIn(this)
                requests.send(newConversationRequest(message, fileMetadataIds, modelName))
                // The request side is closed right after the single request; the loop below runs
                // until the chunk channel is closed.
                requests.close()
                for (chunk in chunks) {
                    // Only chunks carrying a conversation update the active id, so the last such
                    // chunk wins.
                    chunk.conversation?.let { activeConversationId = it.conversation_id }
                    emit(ApiResultSuccess(chunk))
                }
            }
        }.catch { emit(ApiResultError(it)) }

    /**
     * Adds [messages] with the uploaded files [fileMetadataIds] to [conversationId] after
     * [userResponseId], answered by [modelName], and streams the reply chunks. [isReasoning] and
     * [isCanvas] travel in the request metadata as deep research and imagine. A failure ends the
     * stream with an ApiResultError.
     */
    fun addResponse(
        conversationId: ConversationId,
        userResponseId: String,
        messages: String,
        fileMetadataIds: List<String>,
        modelName: String,
        isCanvas: Boolean,
        isReasoning: Boolean,
    ): Flow<app.result.ApiResult<AddResponseResponse>> = flow<app.result.ApiResult<AddResponseResponse>> {
        // As in the single-call addResponse, the conversation's buffered load is dropped first.
        eventBuffer.remove(conversationId)
        // As in the create stream, the wait and the client lookup happen inside the flow, so their
        // failures end the stream as an ApiResultError.
        authInitialisationUseCase.awaitReady(0, 3, 1000L)
        val client = grokGrpcService.client()
        coroutineScope {
            val (requests, chunks) = client.AddResponse().executeIn(this)
            // isReasoning is passed as deepResearch and isCanvas as imagineEnabled, by position;
            // userResponseId becomes the parent response id.
            requests.send(
                addResponseRequest(conversationId.value, messages, userResponseId, fileMetadataIds, modelName, isReasoning, isCanvas),
            )
            requests.close()
            // Chunks are relayed unchanged; unlike the create stream, this path leaves
            // activeConversationId as it was.
            for (chunk in chunks) emit(ApiResultSuccess(chunk))
        }
    }.catch { emit(ApiResultError(it)) }

    /** A new conversation's first request: [message] with the uploaded files, answered by [model]. */
    private suspend fun newConversationRequest(message: String, fileMetadataIds: List<String>, model: String): CreateConversationAndRespondRequest {
        // Defaults are read once per request. Each file id is wrapped in a FileMetadata carrying
        // only file_metadata_id, and the metadata always has deep research and imagine off.
        val defaults = grokConfig.conversationDefaults()
        return CreateConversationAndRespondRequest(
            metadata = buildImagineConfig(deepResearch = false, imagineEnabled = false),
            file_attachments = fileMetadataIds.map { FileMetadata(file_metadata_id = it) },
            custom_personality = defaults.customPersonality,
            should_ask_for_mcp_tool_confirmation = true,
            model = model,
            enable_single_attempt = true,
            response_mode = grokModelRepo.modelSettings().mode,
            message = message,
            max_images_per_request = defaults.imageGenerationCount,
        )
    }

    /** A turn added to [conversationId] after [parentResponseId]: [message] with the uploaded files, answered by [model]. */
    private suspend fun addResponseRequest(
        conversationId: String,
        message: String,
        parentResponseId: String,
        fileMetadataIds: List<String>,
        model: String,
        deepResearch: Boolean,
        imagineEnabled: Boolean,
    ): AddResponseRequest {
        // Unlike the single-call addResponse, the parent response id is used as given, with no
        // null case to map.
        val defaults = grokConfig.conversationDefaults()
        return AddResponseRequest(
            conversation_id = conversationId,
            message = message,
            parent_response_id = parentResponseId,
            file_attachments = fileMetadataIds.map { FileMetadata(file_metadata_id = it) },
            enable_single_attempt = true,
            max_images_per_request = defaults.imageGenerationCount,
            custom_personality = defaults.customPersonality,
            should_ask_for_mcp_tool_confirmation = true,
            model = model,
            request_metadata = buildImagineConfig(deepResearch = deepResearch, imagineEnabled = imagineEnabled),
            response_mode = grokModelRepo.modelSettings().mode,
        )
    }

    /**
     * Loads a conversation (LoadConversation: its responses as turns, recorded in the event buffer)
     * as the chat shows it, with the responses the server is still generating, and makes it the
     * active conversation.
     */
    suspend fun loadConversation(conversationId: ConversationId): app.result.ApiResult<LoadedConversation> =
        coroutineScope {
            // LoadConversation runs in this coroutineScope, so work it starts there is finished or
            // cancelled before the result is returned. activeConversationId changes only on
            // success, whereas streamConversation sets it before its call.
            when (val result = LoadConversation(this@GrokConversationRepoImpl, conversationId.value).invoke(this)) {
                is ApiResultError -> result
                is ApiResultSuccess -> {
                    activeConversationId = conversationId.value
                    ApiResultSuccess(LoadedConversation.of(result.value))
                }
            }
        }

    /**
     * Follows a response the server is still generating in the active conversation: its listed
     * state is read again every [RECONNECT_POLL_MS] while it stays in flight, then emitted once as
     * the model's response. A failed read ends the stream with an ApiResultError.
     */
    fun reconnectResponse(responseId: String): Flow<app.result.ApiResult<Any>> = flow {
        // With no active conversation, the flow completes without emitting anything. The id is
        // read once, so a later change of the active conversation does not redirect this polling.
        val conversationId = activeConversationId ?: return@flow
        // Example: the first read lists r9 in flight, so the loop waits RECONNECT_POLL_MS. The
        // second read no longer lists it in flight and r9 is among the responses, so it is emitted
        // once and the flow ends.
        while (true) {
            val result = ApiCallHelper.callApi(
                grpcService = grokGrpcService.client(),
                auth = authInitialisationUseCase,
                analytics = grokAnalytics,
                operationName = "list_responses",
                requestBlock = { client -> ListResponsesCall(conversationId).invoke(client) },
            )
            when (result) {
                is ApiResultError -> {
                    emit(result)
                    return@flow
                }
                is ApiResultSuccess -> {
                    val listed = result.value
                    if (responseId !in listed.inflight_responses) {
                        // If the response is neither in flight nor listed, the flow ends without
                        // emitting anything.
                        val response = listed.responses.firstOrNull { it.response_id == responseId }
                        if (response != null) emit(ApiResultSuccess(AddResponseResponse(model_response = response)))
                        return@flow
                    }
                }
            }
            // delay is cancellable, so a response that stays in flight keeps this loop polling
            // until the collector cancels.
            kotlinx.coroutines.delay(RECONNECT_POLL_MS)
        }
    }

    /** stopInflightResponses for a conversation named by its id. */
    suspend fun stopInflightResponses(conversationId: ConversationId): ApiResult<Unit, Throwable> =
        stopInflightResponses(conversationId.value)

    companion object {
        /** How often a reconnected response's state is read again while it is in flight. */
        const val RECONNECT_POLL_MS = 1_000L
    }
}
