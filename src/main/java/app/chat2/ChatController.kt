/*
 * Keeps one chat conversation as an immutable snapshot in a MutableStateFlow and turns user
 * actions and network stream results into new snapshots. A send or reload cancels the previous
 * streamJob, marks the state as streaming and launches a new job whose results come back through
 * processStream. processStream records conversation and response ids, then applySuggestions merges
 * follow-up suggestions and passes the messages to processImageFlags. That routes each chunk to
 * applyImageGeneration or handleResponse. Beyond the state flow, calls share mutable fields:
 * pendingMessage holds one response's steps and search results, and the image fields carry
 * progress across chunks; reset clears them.
 */
package app.chat2

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.camera.provider.ControllerProvider
import app.chat.input.InputController
import app.compose.ModelMapper
import app.context.ContentAttachment
import app.data.ConversationId
import app.context.ImageAsset
import app.conversation2.GrokConversationRepoImpl
import app.error.AttachmentMessageResolver
import app.error.ErrorMessageResolver
import common.GrokHelpers
import app.haptics.HapticSettingsSource
import app.lifecycle.cleanup.Disposable
import logging.LogLevel
import logging.LogRegistry as Loggers
import app.mapping.SurveyMapper
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.upload.FileUploadRepository
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.Response
import pellevo.ResponseStep

import java.net.URLDecoder
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Changes to the conversation go through state, mostly by compare-and-set loops over a snapshot.
 * Stream work runs on scope, which onCleared cancels.
 */
class ChatController(
    internal val store: GrokConversationRepoImpl,
    private val attachmentCache: FileUploadRepository,
    internal val settings: InputController,
    private val analytics: Analytics,
    private val exceptionMessageUtil: ControllerProvider<ErrorMessageResolver>,
    private val attachmentMessageUtil: ControllerProvider<AttachmentMessageResolver>,
    private val networkClient: EventSink,
    internal val authProvider: HapticSettingsSource,
    internal val featureFlags: BillingOptions,
    internal val historyRepository: HistoryRepository,
    appScope: CoroutineContext,
    private val modelMapper: ModelMapper,
) : Disposable {

    // ─── Coroutine scope ──────────────────────────────────────────────────────
    internal val scope = CoroutineScope(appScope)

    // ─── State ────────────────────────────────────────────────────────────────
    @JvmField internal val state = MutableStateFlow(
        GrokConversationState(messages = persistentListOf())
    )
    /**
     * receiveAsFlow hands each buffered event to a single collector, so two collectors of
     * eventFlow split the events between them instead of each seeing all of them.
     */
    internal val events = Channel<Any?>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    // ─── Image generation state ───────────────────────────────────────────────
    private var imageAttachmentCount = 1
    /**
     * Replaced by width / height whenever a response carries image_dimensions; for example 1024 x
     * 768 gives 1.3333.
     */
    private var imageAspectRatio = 1.3333334f       // 4/3 default
    /**
     * processImageFlags switches this to SWEEP_FROM_TOP for an aurora action while the imagine
     * flag is off. Nothing in this class sets it back, so later images keep that transition.
     */
    private var transitionType = TransitionType.FADE_IN
    /**
     * Collects one entry per image_id while an image streams. It is cleared when the image
     * completes and by reset.
     */
    internal var generatedImages: MutableList<ImageGenerationData> = ArrayList()
    /**
     * Once set, responses without an image action still go to applyImageGeneration until a
     * model_response ends the generation or reset clears it.
     */
    internal var imageGenerationActive = false

    /**
     * Read-only view of state for collectors outside this class.
     */
    val stateHolder = state.asStateFlow()

    // ─── Stream job handle ────────────────────────────────────────────────────
    internal var streamJob: Job? = null

    init {
        // Filtering first builds the message once and sends it only to loggers whose minimum level
        // admits debug output.
        val debugLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val initMessage = "GrokChatController init ${state.value.conversationId}"
        for (logger in debugLoggers) {
            logger.debug(null, initMessage)
        }
        // Reloads only if a conversation id is already in state when this coroutine runs.
        scope.launch { initialLoad() }
        // The history's selection follows the conversation shown here.
        scope.launch { ResultCollector(this@ChatController).invoke(this) }
    }

    /**
     * Shares the conversation up to [shareMessageId] (all of it when null): the share sheet opens
     * with the link and title, or ShareFailed is sent.
     */
    fun shareConversation(conversationId: String, shareMessageId: String?) {
        // Runs on scope, so onCleared cancels a share that is still in flight.
        scope.launch { ShareLinkCoroutine(this@ChatController, conversationId, shareMessageId).run() }
    }

    // ─── The conversation page's calls, over the paths above ─────────────────
    internal val mutableState get() = state
    internal val analyticsTracker get() = analytics

    /**
     * The page's start takes the current haptics settings and flags into the state (ChatRefreshContinuation, which the
     * conversation page's activation launches on this scope); the stream goes on while the page is stopped.
     */
    fun onStart() { scope.launch(block = refreshChatState()) }

    /**
     * Leaves streamJob running, so a response keeps arriving while the page is stopped.
     */
    fun onStop() {}

    /**
     * Delegates to loadConversation, which clears the shown messages before reloading.
     */
    fun openConversation(conversationId: ConversationId, fromUser: Boolean, resetInput: Boolean) =
        loadConversation(conversationId)

    /**
     * Sends [text] with the page's [attachments] (a null text has nothing to send here); the store has no context flag for
     * [addToContext]. An edit sends after [editParentResponseId], the edited message's parent: the messages after that
     * response are dropped first (as QuerySubmitCoroutine truncates at the edited message).
     */
    fun sendMessage(text: String?, addToContext: Boolean, attachments: Set<model.Attachment> = emptySet(), editParentResponseId: String? = null) {
        // A null text returns before any analytics event or state change.
        if (text == null) return
        if (editParentResponseId != null) {
            analytics.logEvent(AnalyticsEvent.CHAT_MESSAGE_EDITED)
            // Keeps messages up to and including the one whose agent id matches. With agent ids
            // [r1, r2, r3] and parent r2, indexOfFirst gives 1 and take(2) keeps the first two.
            // With no match, indexOfFirst gives -1 and take(0) empties the list.
            state.update { s -> s.copy(messages = s.messages.take(s.messages.indexOfFirst { it.agentMessage?.id == editParentResponseId } + 1).toImmutableList()) }
        }
        // The message follows the conversation's last response (as regenerateMessage and SendMessageCoroutine pass it), an edit its parent.
        sendMessage(text, attachments.mapTo(LinkedHashSet()) { ImageAsset(uri = it.uri.value) }, editParentResponseId ?: state.value.responseId)
        // The send's stream ends with no chunk that clears streaming: its end does (as ResponseCompletionHandler).
        val job = streamJob
        // The send above assigns streamJob synchronously, so job is the new send. The identity
        // check stops a job that has been replaced, for example by a later send cancelling it,
        // from clearing the newer send's streaming flag when it completes.
        job?.invokeOnCompletion { if (streamJob === job) state.update { it.copy(isStreaming = false) } }
    }

    /**
     * Clears messages, ids, suggestions and image state, and cancels the stream.
     */
    fun startNewChat() = reset()

    /** Stops the conversation's in-flight responses on the server (StopInFlightCoroutine). */
    suspend fun cancelStreaming() = StopInFlightCoroutine(this).run()

    /**
     * Share passes the clicked responseId as the cut-off message. Without a conversation id in
     * state, nothing is shared.
     */
    fun handleMessageAction(event: conversation.ConversationEvent.MessageActionClicked) {
        when (event.action) {
            conversation.ConversationEvent.MessageActionClicked.MessageAction.Regenerate -> regenerate()
            conversation.ConversationEvent.MessageActionClicked.MessageAction.Share ->
                state.value.conversationId?.let { shareConversation(it.value, event.responseId) }
        }
    }

    /** The chat's message events, as the left-out ChatComponent's onChatEvent handles them. */
    fun onEvent(event: ChatAction) {
        when (event) {
            is FeedbackClicked -> {
                // A null feedback logs nothing, but it still reaches updateMessage below.
                event.feedback?.let { feedback ->
                    val params = event.messageItem.toAnalyticsParams()
                    // Negative feedback logs the pressed event, then either the tell-us-more event
                    // with the typed message or the action event, each with the category label
                    // added.
                    when (feedback) {
                        is ExpectationOutcome -> {
                            analytics.logEvent(AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED, params)
                            // Text feedback logs both the pressed event and the tell-us-more event.
                            params.plus("negative_feedback_category" to feedback.label()).let { extendedParams ->
                                when (feedback) {
                                    is TextFeedback -> analytics.logEvent(
                                        AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
                                        extendedParams.plus("negative_feedback_message" to feedback.feedback),
                                    )
                                    else -> analytics.logEvent(AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_ACTION, extendedParams)
                                }
                            }
                        }
                        is ThumbsUpFeedback -> analytics.logEvent(AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED, params)
                    }
                }
                // The transform ignores its argument and returns event.messageItem with the
                // feedback applied. The stored item with that uiId becomes the event's copy.
                updateMessage(event.messageItem) { event.messageItem.updateFeedback(event.feedback) }
            }
            // A plain query suggestion is sent as the next message; a null suggestion or a null label sends nothing.
            is FollowUpSuggestionClicked -> if (event.suggestion.type == FollowUpType.QUERY) event.suggestion.content?.label?.let { sendMessage(it, true) }
        }
    }

    /** Files shared into the app are uploaded as attachments of the next message. */
    fun handleExternalContent(event: conversation.ConversationEvent.ExternalContentReceived) {
        // Each uri starts its own upload. The resulting attachments go with whichever message is
        // sent next.
        event.uris.forEach { settings.startUpload(it.value) }
    }

    fun onKeyboardVisibilityChanged(visible: Boolean) {
        // The input's expanded flag follows the keyboard's visibility.
        state.update { it.copy(isInputExpanded = visible) }
    }

    // ─── Pending message metadata ─────────────────────────────────────────────
    private var pendingMessage = QueryMetaData()

    override fun onCleared() {
        // Cancelling the scope stops every coroutine launched here, including streamJob, a pending
        // share and the result collector.
        scope.cancel()
    }

    // ─── initialLoad ──────────────────────────────────────────────────────────

    private fun initialLoad() {
        // Reads the snapshot once. A null id means nothing is loaded yet.
        val initialConversationId = state.value.conversationId
        if (initialConversationId != null) {
            reloadConversation(initialConversationId.value)
        }
    }

    // ─── reloadConversation ───────────────────────────────────────────────────

    private suspend fun reloadBody(conversationId: String) {
        // collect handles one item before the next, so chunks reach processStream in arrival
        // order.
        store.streamConversation(conversationId)
            .collect { item ->
                processStream(item)
            }
    }

    // ─── loadConversation ─────────────────────────────────────────────────────

    fun reloadConversation(conversationId: String) {
        val job = streamJob
        // A reload is skipped only while a stream job is active and state says streaming.
        // Otherwise the old job is cancelled and replaced.
        if (job != null && job.isActive && stateHolder.value.isStreaming) return
        // Cancelling an inactive or finished job has no effect, so this is safe to call whatever
        // state the job is in.
        job?.cancel()
        val infoLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Info }
        val message = "Reload conversation: $conversationId"
        for (logger in infoLoggers) {
            logger.info(null, message, null)
        }
        // The reloader runs as streamJob, so a later send, reload or reset cancels it.
        streamJob = scope.launch { ConversationReloader(this@ChatController, ConversationId(conversationId))(this) }
    }

    fun loadConversation(conversationId: ConversationId) {
        val infoLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Info }
        val message = "Load conversation: $conversationId"
        for (logger in infoLoggers) {
            logger.info(null, message, null)
        }
        // Clear out any existing messages and suggestions before loading
        while (true) {
            val current = state.value
            val next = current.copy(
                messages = persistentListOf(),
                conversationId = conversationId,
                followUpSuggestions = persistentSetOf(),
                isAwaitingResponse = true,
            )
            // isAwaitingResponse stays true until a response clears it, for example the first
            // visible token or a model_response in handleResponse.
            if (state.compareAndSet(current, next)) break
        }
        // Ids and messages are cleared before the reload, so the reloaded stream fills an empty
        // list.
        reloadConversation(conversationId.value)
    }

    // ─── retryFromResponse ────────────────────────────────────────────────────

    /**
     * Drops everything after the message whose user response id is [previousResponseId],
     * clears that message's answer and sends the request again.
     */
    fun retryFromResponse(
        previousResponseId: String,
        lastResponseId: String?,
        isRegenerating: Boolean,
        skipTrigger: Boolean,
    ) {
        // Cancelled first so the old stream stops feeding processStream before the list is
        // truncated.
        streamJob?.cancel()
        // Example: user ids [u1, u2, u3] with previousResponseId u2 gives index 1 and keepCount 2,
        // so dropLast(1) leaves the first two messages. With no match, index is -1, keepCount is 0
        // and every message is dropped.
        val index = state.value.messages.indexOfFirst { it.userMessage.responseId == previousResponseId }
        val keepCount = index + 1
        var messages = state.value.messages
            .dropLast(state.value.messages.size - keepCount)
            .toImmutableList()
        val last = messages.lastOrNull()
        if (last != null) {
            // The kept message keeps its user part but loses its answer, error and notice, so the
            // new stream fills it from scratch.
            messages = (messages.dropLast(1) + last.copy(agentMessage = null, error = null, notice = null))
                .toImmutableList()
        }
        while (true) {
            val cur = state.value
            val next = cur.copy(messages = messages, isStreaming = true, isAwaitingResponse = true)
            if (state.compareAndSet(cur, next)) break
        }
        // Sends an empty query with no attachments, so fallbackQuery keeps the empty text.
        // previousResponseId is passed as metadataId and is used only when lastResponseId is null.
        sendMessage("", emptySet(), previousResponseId, lastResponseId, isRegenerating, skipTrigger)
    }

    // ─── regenerate ───────────────────────────────────────────────────────────

    /**
     * Regenerates the last message.
     *
     * A user message that already has a server response id is retried from it; otherwise it is
     * sent again, after starting the attachments' uploads again when it has attachments.
     */
    fun regenerate() {
        // Precondition: at least one message. last() throws NoSuchElementException on an empty
        // list.
        val lastUserMessage = state.value.messages.last().userMessage

        // Logged before either branch, so both retry paths record it.
        analytics.logEvent(AnalyticsEvent.CHAT_REGENERATE_FAILED_MESSAGE_PRESSED)

        // A server id is non-blank and differs from the local placeholder id given to messages
        // that were not confirmed by the server.
        if (lastUserMessage.responseId.isNotBlank() && lastUserMessage.responseId != "local_default_user_message_id") {
            retryFromResponse(lastUserMessage.responseId, null, false, false)
            return
        }
        if (lastUserMessage.imageReferences.isEmpty()) {
            // With no attachments, the message is resent at once.
            regenerateMessage(lastUserMessage)
            return
        }

        // The input controller uploads the files again (through the same upload repository, which
        // answers a file it uploaded before from its cache); the resend waits for those uploads.
        settings.retryUploads(lastUserMessage.imageReferences)
        // Called right after the uploads are started. Per the comment above, the resend waits for
        // them.
        regenerateMessage(lastUserMessage)
    }

    /** Removes the last message and sends its user message again. */
    private fun regenerateMessage(userMessage: UserMessage) {
        // Drops the failed item before the resend, so the resent message is added in its place
        // rather than after it.
        state.value = state.value.copy(messages = state.value.messages.dropLast(1).toImmutableList())
        // The parent is the conversation's latest response id, read after the drop.
        sendMessage(userMessage.message, userMessage.imageReferences.toSet(), state.value.responseId)
    }

    // ─── sendMessage ──────────────────────────────────────────────────────────

    fun sendMessage(
        query: String,
        fileAttachments: Set<ImageAsset> = emptySet(),
        metadataId: String? = null,
        lastResponseId: String? = null,
        isRegenerating: Boolean = false,
        skipTrigger: Boolean = false,
    ) {
        // Logs the query as given, before fallbackQuery replaces a blank one; the conversation id
        // is empty when none is set.
        analytics.logEvent(
            AnalyticsEvent.CHAT_MESSAGE_SENT,
            mapOf(
                "text" to query,
                "conversationId" to (stateHolder.value.conversationId?.value ?: ""),
            ),
        )

        // pendingMessage gathers one response's steps, search results and extras in
        // handleResponse, so each send starts it empty.
        pendingMessage = QueryMetaData()
        // Cancelled before the state changes, so the old stream stops adding chunks to the new
        // send's messages.
        streamJob?.cancel()

        // Mark streaming immediately
        while (true) {
            val cur = state.value
            val next = cur.copy(
                isStreaming = true,
                followUpSuggestions = persistentSetOf(),
                isAwaitingResponse = true,
            )
            // Clears the previous response's suggestions together with setting the streaming
            // flags, so the state never shows old suggestions while the new send streams.
            if (state.compareAndSet(cur, next)) break
        }

        // Local content uris of the attachments
        val contentAttachments = fileAttachments
            .mapNotNull { asset ->
                asset.contentUri
                    ?: if (asset.url?.startsWith("content://") == true) ContentAttachment(asset.url) else null
            }
            .toSet()

        // A blank query with attachments is sent with the default attachment message. Analytics
        // above and the send below still get the original query.
        val effectiveQuery = fallbackQuery(query, contentAttachments)
        // file_attachments holds the local content uris. handleResponse keeps content-scheme urls
        // unchanged when this request comes back, so the local echo shows the local files.
        val responseDraft = Response(
            message = effectiveQuery,
            file_attachments = contentAttachments.map { it.uri },
        )
        // Only user_response is set, so handleResponse takes its user-message branch and adds or
        // reuses the last item.
        val request = AddResponseResponse(user_response = responseDraft)

        // streamJob is assigned before the launched body runs, so the nullable-text sendMessage
        // can read the new job right after this returns.
        streamJob = scope.launch {
            // The locally built request goes through the same path as server chunks before
            // streaming starts; the send waits for the attachments' uploads and sends their file ids.
            // The send takes the think-harder flag (skipTrigger) before the quick-answer flag (isRegenerating).
            SendMessageCoroutine(this@ChatController, request, contentAttachments.mapTo(LinkedHashSet()) { it.uri }, query,
                store.getModelName(), lastResponseId ?: metadataId, skipTrigger, isRegenerating).run(this)
        }
    }

    // ─── reset ────────────────────────────────────────────────────────────────

    fun reset() {
        // Compare-and-set loop: clears the whole conversation in one snapshot, so no collector
        // sees partly reset state.
        while (true) {
            val cur = state.value
            val next = cur.copy(
                messages = persistentListOf(),
                conversationId = null,
                responseId = null,
                isStreaming = false,
                followUpSuggestions = persistentSetOf(),
                isAwaitingResponse = false,
            )
            if (state.compareAndSet(cur, next)) break
        }
        // Cancelled after the state is cleared. A chunk already inside processStream can still
        // write to the new state.
        streamJob?.cancel()
        // Clears the store's active conversation as well, so it no longer points at the
        // conversation that was cleared.
        store.activeConversationId = null
        pendingMessage = QueryMetaData()
        generatedImages.clear()
        // Without this, the next response would be routed to applyImageGeneration.
        imageGenerationActive = false
    }

    // ─── updateMessage ────────────────────────────────────────────────────────

    /**
     * Applies [transform] to the message that has the same ui id as [target].
     */
    fun updateMessage(target: ChatUiItem, transform: (ChatUiItem) -> ChatUiItem) {
        // Compare-and-set loop: transform runs against each retried snapshot, so it can run more
        // than once and should have no side effects.
        while (true) {
            val cur = state.value
            // Matching is by uiId, so every item sharing that id is transformed; other items keep
            // their identity.
            val newMessages = cur.messages.map { item ->
                if (item.uiId == target.uiId) transform(item) else item
            }
            if (state.compareAndSet(cur, cur.copy(messages = newMessages.toImmutableList()))) break
        }
    }

    // ─── processStream ────────────────────────────────────────────────────────

    /**
     * Processes a stream result from the network layer.
     *
     * ApiResultError: reports CHAT_MESSAGE_ERROR and attaches the mapped error to the last message.
     *
     * ApiResultSuccess:
     *   • CreateConversationAndRespondResponseChunk  → stores conversation and response ids, applies the response
     *   • AddResponseResponse                        → stores the response id, applies the response
     */
    suspend fun processStream(result: ApiResult<*>) {
        when (result) {
            is ApiResultError -> {
                // Takes the throwable's message first, then the result's own message, then an
                // empty string.
                val rawMsg = result.throwable?.message ?: result.message ?: ""
                // decode throws IllegalArgumentException on a malformed escape such as a lone
                // percent sign, and the raw text is kept then. For example, "disk%20full" becomes
                // "disk full".
                val decoded = runCatching { URLDecoder.decode(rawMsg, "UTF-8") }.getOrDefault(rawMsg)
                analytics.logEvent(
                    AnalyticsEvent.CHAT_MESSAGE_ERROR,
                    mapOf(
                        "error" to decoded,
                        "conversationID" to (state.value.conversationId?.value ?: ""),
                    ),
                )
                // The error item is built before the state is read, so it attaches to whatever
                // message is last at that point.
                val errorMsg = mapError(result.throwable)
                val messages = state.value.messages
                val last = messages.lastOrNull()
                val updated = if (last != null) {
                    (messages.dropLast(1) + last.copy(error = errorMsg)).toImmutableList()
                } else {
                    // With no messages, the error is not shown, but the flags below are still
                    // cleared.
                    messages
                }
                // Clearing both flags ends the streaming and waiting state for this response.
                state.value = state.value.copy(
                    messages = updated,
                    isStreaming = false,
                    isAwaitingResponse = false,
                )
            }
            is ApiResultSuccess<*> -> {
                val data = result.data
                // A first-send chunk carries the new conversation id and a nested response. It
                // returns early so it is not also handled as an AddResponseResponse.
                if (data is CreateConversationAndRespondResponseChunk) {
                    val conversation = data.conversation
                    if (conversation != null) {
                        while (true) {
                            val cur = state.value
                            val next = cur.copy(conversationId = ConversationId(conversation.conversation_id))
                            if (state.compareAndSet(cur, next)) break
                        }
                        val debugLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val message = "Conversation ID: ${conversation.conversation_id}"
                        for (logger in debugLoggers) {
                            logger.debug(null, message)
                        }
                    }
                    // The response id comes from the nested response's model_response and stays
                    // unchanged while that is absent.
                    val responseId = data.response?.model_response?.response_id
                    if (responseId != null) {
                        while (true) {
                            val cur = state.value
                            if (state.compareAndSet(cur, cur.copy(responseId = responseId))) break
                        }
                        val debugLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val message = "Response ID: $responseId"
                        for (logger in debugLoggers) {
                            logger.debug(null, message)
                        }
                    }
                    // The nested response goes through the same suggestion, image and message
                    // handling as an AddResponseResponse.
                    data.response?.let { applySuggestions(it) }
                    return
                }
                // A success payload of any other type leaves the state unchanged.
                if (data is AddResponseResponse) {
                    val responseId = data.model_response?.response_id
                    if (responseId != null) {
                        while (true) {
                            val cur = state.value
                            if (state.compareAndSet(cur, cur.copy(responseId = responseId))) break
                        }
                        val debugLoggers = Loggers.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                        val message = "Response ID: $responseId"
                        for (logger in debugLoggers) {
                            logger.debug(null, message)
                        }
                    }
                    // Applied whether or not a response id arrived, so token and step chunks
                    // without an id still update messages.
                    applySuggestions(data)
                }
            }
        }
    }

    // ─── mapError ─────────────────────────────────────────────────────────────

    /** Builds the error item shown for [throwable] on the last message. */
    suspend fun mapError(throwable: Throwable?): ErrorItem {
        // Falls back from the state's response id to the last agent message's id, then to an empty
        // string.
        var responseId = state.value.responseId
        if (responseId == null) {
            responseId = state.value.messages.lastOrNull()?.agentMessage?.responseId ?: ""
        }
        val title = exceptionMessageUtil.get().title(throwable)
        val message = exceptionMessageUtil.get().message(throwable)
        val isKnownError = exceptionMessageUtil.get().isKnownError(throwable)
        // Checked in order upgrade, login, retry, so a throwable that matches more than one gets
        // the first, for example UPGRADE over LOGIN.
        val action = if (exceptionMessageUtil.get().requiresUpgrade(throwable)) {
            ErrorAction.UPGRADE
        } else if (exceptionMessageUtil.get().requiresLogin(throwable)) {
            ErrorAction.LOGIN
        } else if (exceptionMessageUtil.get().canRetry(throwable)) {
            ErrorAction.RETRY
        } else {
            null
        }
        return ErrorItem(title, message, isKnownError, responseId, action)
    }

    // ─── processImageFlags ────────────────────────────────────────────────────

    suspend fun processImageFlags(msgs: ImmutableList<ChatUiItem>, response: AddResponseResponse): ImmutableList<ChatUiItem> {
        // An image action is an aurora or flux query action, or a positive image attachment count.
        // A missing count counts as 0.
        val hasImageAction = response.query_action?.type == "aurora"
            || response.query_action?.type == "flux"
            || (response.image_attachment_info?.image_attachment_count ?: 0) > 0

        val width = response.image_dimensions?.width
        val height = response.image_dimensions?.height
        if (width != null && height != null) {
            imageAspectRatio = width.toFloat() / height
        }

        // The flag is read on every call, so a change takes effect on the next chunk.
        val isImagineEnabled = featureFlags.isEnabled(RateLimitFlag.ANDROID_CHAT_IMAGINE_ENABLED)

        if (response.query_action?.type == "aurora" && !isImagineEnabled) {
            transitionType = TransitionType.SWEEP_FROM_TOP
        }

        // Keeps the previous count when a chunk has no attachment info; the count starts at 1.
        imageAttachmentCount = response.image_attachment_info?.image_attachment_count ?: imageAttachmentCount

        return if (hasImageAction) {
            // Set on every chunk with an image action, so the generation stays routed to
            // applyImageGeneration until its model_response.
            imageGenerationActive = true
            // Image generation shows images instead of text, so waiting ends as soon as the action
            // is known.
            while (true) {
                val cur = state.value
                if (state.compareAndSet(cur, cur.copy(isAwaitingResponse = false))) break
            }
            // Without a streaming or final payload, the chunk only announces the image, so a
            // placeholder is shown with the current ratio and count.
            if (response.streaming_image_generation_response != null || response.model_response != null) {
                applyImageGeneration(msgs, response)
            } else {
                val lastItem = msgs.lastOrNull()
                // Skipping an item already marked as an image response keeps repeated announcement
                // chunks from adding the placeholder again.
                if (lastItem?.agentMessage?.responseType != ResponseType.IMAGE_RESPONSE) {
                    updateLastMessage(msgs) { it.withImagePlaceholder(imageAspectRatio, imageAttachmentCount) }
                } else {
                    msgs
                }
            }
        } else if (imageGenerationActive) {
            // Later chunks of an active generation usually have no image action of their own, but
            // still belong to the generation.
            applyImageGeneration(msgs, response)
        } else {
            // Only text responses reach the steps, tokens, survey and final answer.
            handleResponse(msgs, response)
        }
    }

    /**
     * Example: a query of "  " with one attachment gives the default attachment message. An empty
     * query with no attachments stays empty, as on the retry path.
     */
    fun fallbackQuery(query: String, attachments: Set<ContentAttachment>): String =
        if (query.isBlank() && attachments.isNotEmpty()) attachmentMessageUtil.get().defaultMessage() else query

    // ─── applyImageGeneration ─────────────────────────────────────────────────

    /**
     * Handles streaming and completed image generation.
     *
     * When [response.streaming_image_generation_response] is non-null, updates
     * [generatedImages] with progress / moderation info.
     * When [response.model_response] is non-null (image generation complete), marks all
     * images complete and applies the model response to the last message.
     */
    private fun applyImageGeneration(
        msgs: ImmutableList<ChatUiItem>,
        response: AddResponseResponse,
    ): ImmutableList<ChatUiItem> {
        var result = msgs
        val streamingImgGen = response.streaming_image_generation_response

        if (streamingImgGen != null) {
            // ── Streaming progress update ──────────────────────────────────
            val progress = (streamingImgGen.progress ?: 0).coerceIn(0, 100)
            // For example, a progress of 40 gives 0.4f.
            val progressFraction = progress / 100f
            // Completion is only exactly 100 after clamping.
            val complete = progress == 100
            val moderated = streamingImgGen.moderated == true

            // The url stays empty for a moderated image or a blank image_url.
            var imageUrl = ""
            if (!moderated && !streamingImgGen.image_url.isBlank()) {
                val url = streamingImgGen.image_url
                if (!url.isBlank()) {
                    // A relative image path is prefixed with the asset host.
                    imageUrl = "https://assets.example/$url"
                }
            }

            // Works on a copy and assigns it back below, so the list is only replaced after all
            // changes to it are made.
            val mutableImages = generatedImages.toMutableList()
            // Progress chunks are matched to earlier entries by image_id.
            val idx = mutableImages.indexOfFirst { it.imageId == streamingImgGen.image_id }
            // A new image is tied to the last message. With no messages, an unseen image id is
            // dropped.
            val currentUiId = msgs.lastOrNull()?.uiId

            if (idx >= 0) {
                val transition = transitionType
                val existing = mutableImages[idx]
                // A moderated entry is frozen: later chunks for its id leave it unchanged.
                if (!existing.moderated) {
                    mutableImages[idx] = if (moderated) {
                        // On moderation the old url and progress are kept and only the flags
                        // change, with the prior entry kept as previous.
                        existing.copy(
                            image = existing.image?.copy(url = existing.url),
                            url = existing.url,
                            progress = existing.progress,
                            isComplete = complete,
                            moderated = moderated,
                            transition = transition,
                            previous = existing,
                        )
                    } else {
                        // A non-moderated chunk replaces the url, which can be empty when the path
                        // is blank, and the progress.
                        existing.copy(
                            image = existing.image?.copy(url = imageUrl),
                            url = imageUrl,
                            progress = progressFraction,
                            isComplete = complete,
                            transition = transition,
                            previous = existing,
                        )
                    }
                }
            } else if (currentUiId != null) {
                val transition = transitionType
                val newId = streamingImgGen.image_id
                mutableImages.add(
                    ImageGenerationData(
                        ImageAsset(url = imageUrl, messageId = currentUiId),
                        newId,
                        imageUrl,
                        progressFraction,
                        complete,
                        moderated,
                        transition,
                    )
                )
            }
            // The copy replaces generatedImages, including entries added just above.
            generatedImages = mutableImages

            // If moderated, update the last message in state immediately
            if (moderated) {
                // Compare-and-set loop: writes the moderated state at once as well as returning
                // the updated msgs.
                while (true) {
                    val cur = state.value
                    val next = cur.copy(messages = updateLastMessage(cur.messages) { it.withImages(generatedImages) })
                    if (state.compareAndSet(cur, next)) break
                }
            }

            // Captured so the lambda applies this list.
            val images = generatedImages
            return updateLastMessage(msgs) { it.withImages(images) }
        }

        // ── Completed image generation ────────────────────────────────────
        val modelResponse = response.model_response
        if (modelResponse != null) {
            // Logged when the final answer arrives, even if no images were collected.
            analytics.logEvent(
                AnalyticsEvent.CHAT_IMAGE_GENERATED,
                mapOf("conversationId" to (stateHolder.value.conversationId?.value ?: "")),
            )
            // Ends the routing to this method, so the next chunk goes to handleResponse unless it
            // announces another image.
            imageGenerationActive = false

            // With no collected images, msgs is returned unchanged and model_response is not
            // applied.
            if (generatedImages.isNotEmpty()) {
                // Mark all images complete
                val completedImages = generatedImages.map { img -> img.copy(isComplete = true) }
                // Every image is marked complete, including those whose last progress was under
                // 100.
                generatedImages = completedImages.toMutableList()

                val images = generatedImages
                result = updateLastMessage(msgs) { it.withImages(images) }
                // Cleared so the next generation starts with no images.
                generatedImages.clear()

                val agentMessage = result.lastOrNull()?.agentMessage
                if (agentMessage != null) {
                    // The final model response is attached to the agent message that now holds the
                    // images.
                    result = updateLastMessage(result) { it.withImageResult(agentMessage, modelResponse) }
                }
            }
        }

        // result is msgs unless images completed above; a chunk with neither payload also returns
        // msgs.
        return result
    }

    // ─── handleResponse ───────────────────────────────────────────────────────

    /**
     * Applies a non-image response to the message list.
     *
     * Order of the branches:
     *  1. user_response   → add or replace the user message
     *  2. message_step_id → step overlay
     *  3. ui_layout       → layout overlay
     *  4. token           → streaming append
     *  5. survey          → attach the survey to the last agent message
     *  6. model_response  → finalise
     */
    suspend fun handleResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse,
    ): ImmutableList<ChatUiItem> {
        // ── Step accumulation ─────────────────────────────────────────────
        val citedSearch = response.cited_web_search_results?.results ?: emptyList()
        // Plain web results come first and cited results follow.
        val allWebResults = (response.web_search_results?.results ?: emptyList()) + citedSearch
        val xSearchResult = response.x_search_results?.results ?: emptyList()

        // Example: a step chunk tagged "decision" with token "search" records a step with text
        // [search] and tags [decision]. Assistant-tagged chunks skip this and are handled as
        // answer text.
        if (response.message_step_id != null && response.message_tag != "assistant") {
            val token = response.token
            val text = if (token != null) listOf(token) else emptyList()
            val messageTag = response.message_tag
            val tags = if (messageTag != null) listOf(messageTag) else emptyList()
            val step = ResponseStep(text, tags, allWebResults, emptyList(), xSearchResult)
            pendingMessage = pendingMessage.copy(steps = pendingMessage.steps + step)
        } else if (pendingMessage.steps.isNotEmpty() && (allWebResults.isNotEmpty() || xSearchResult.isNotEmpty())) {
            val lastDecision = pendingMessage.steps.lastOrNull { it.tags.contains("decision") }
            val updatedDecision = lastDecision?.copy(
                web_search_results = allWebResults,
                x_search_results = xSearchResult,
            )
            if (updatedDecision != null) {
                // lastIndexOf finds the last step equal to lastDecision, which is the same step
                // lastOrNull returned, since an equal step also carries the decision tag.
                val updated = pendingMessage.steps.toMutableList().also { it[it.lastIndexOf(lastDecision)] = updatedDecision }
                pendingMessage = pendingMessage.copy(steps = updated)
            }
        }

        // Extras are appended, and the newest search results are placed before the earlier ones.
        val metadataEntry = GrokHelpers.metadataEntry(response, modelMapper)
        val extras = if (metadataEntry != null) pendingMessage.extras + metadataEntry else pendingMessage.extras
        // The accumulation above runs for every chunk, including ones that leave the messages
        // unchanged below.
        pendingMessage = pendingMessage.copy(
            webSearchResults = allWebResults + pendingMessage.webSearchResults,
            xSearchResults = xSearchResult + pendingMessage.xSearchResults,
            extras = extras,
        )

        // ── Branch 1: User response ───────────────────────────────────────
        val userResponse = response.user_response
        // A user response replaces or adds the user message; later branches are not run for it.
        if (userResponse != null) {
            // Local attachments resolve to their uploaded urls
            val resolvedUrls = userResponse.file_attachments.map { attachment ->
                var url = attachment
                // Content-scheme urls stay local. Other urls are looked up among the uploaded
                // urls, then among the uploaded files, which are prefixed with the asset host. A
                // url found in neither stays as received.
                if (!url.startsWith("content://")) {
                    val uploadedUrls = attachmentCache.uploadedUrls
                    if (uploadedUrls[url] != null) {
                        url = uploadedUrls[url]!!
                    } else {
                        val uploadedFiles = attachmentCache.uploadedFiles
                        if (uploadedFiles[url] != null) {
                            url = "https://assets.example/" + uploadedFiles[url]!!.file_uri
                        }
                    }
                }
                url
            }
            // Comparison is by url in order. With no last user message, currentAssets is null and
            // never matches.
            val lastItem = messages.lastOrNull()
            val lastUserMessage = lastItem?.userMessage
            val currentAssets = lastUserMessage?.imageReferences?.map { it.url }
            val sameAttachments = currentAssets == resolvedUrls

            // The last item is reused when it is the same user message without an answer yet
            var reuseId = false
            // The last item is reused when its user id matches. With a different id, it is reused
            // only for the same text and attachments and no answer yet, so a server echo replaces
            // the local echo instead of duplicating it.
            if (lastUserMessage?.responseId != userResponse.response_id) {
                if (lastUserMessage?.message == userResponse.message && sameAttachments) {
                    if (lastItem?.agentMessage?.content == null) {
                        reuseId = true
                    }
                }
            } else {
                reuseId = true
            }

            val uiId = if (!reuseId) {
                UUID.randomUUID().toString()
            } else {
                // Falls back to a fresh id when the list is empty.
                messages.lastOrNull()?.uiId ?: UUID.randomUUID().toString()
            }
            val userItem = UserMessage(
                responseId = userResponse.response_id,
                parentResponseId = userResponse.parent_response_id,
                message = userResponse.message,
                imageReferences = resolvedUrls.map { url -> ImageAsset(url = url, messageId = uiId) },
            )
            // A user response with neither an id nor text changes nothing.
            if (userResponse.response_id.isBlank() && userResponse.message.isBlank()) return messages

            return if (reuseId) {
                // Replacing the user part also clears the item's error and notice, as the message
                // is being answered again.
                val last = messages.lastOrNull() ?: return messages
                (messages.dropLast(1) + last.copy(userMessage = userItem, error = null, notice = null))
                    .toImmutableList()
            } else {
                (messages + ChatUiItem(uiId = uiId, userMessage = userItem)).toImmutableList()
            }
        }

        // ── Branch 2: Step overlay ────────────────────────────────────────
        if (response.message_step_id != null) {
            // The step is applied to the last item with its current agent message, which can be
            // null before any answer text.
            val model = messages.lastOrNull()?.agentMessage
            return updateLastMessage(messages) { it.stepOf(response, model) }
        }

        // ── Branch 3: UI layout overlay ───────────────────────────────────
        if (response.ui_layout != null) {
            val model = messages.lastOrNull()?.agentMessage
            // Layout data goes on the last item, as steps do.
            return updateLastMessage(messages) { it.layoutOf(response, model) }
        }

        // ── Branch 4: Token streaming ─────────────────────────────────────
        val token = response.token
        if (token != null) {
            // Waiting ends with the first visible, non-thinking text, not with thinking tokens or
            // empty ones.
            if (!token.isBlank() && !response.is_thinking) {
                state.value = state.value.copy(isAwaitingResponse = false)
            }
            // A soft stop carries the server's response id; any other token uses the local
            // placeholder id.
            val messageId = if (response.is_soft_stop) response.response_id else "local_default_agent_message_id"
            val isThinking = response.is_thinking
            // Each token is passed to completeOf for the last item, with the thinking flag telling
            // answer text from thinking text.
            return updateLastMessage(messages) { it.completeOf(isThinking, token, messageId) }
        }

        // ── Branch 5: Survey ──────────────────────────────────────────────
        if (response.survey != null &&
            featureFlags.isEnabled(RateLimitFlag.ANDROID_CHAT_SURVEY_ENABLED)
        ) {
            // With the survey flag off, a survey chunk falls through to the later branches.
            val surveyModel = response.survey?.let { SurveyMapper.toGrokSurvey(it) }
            var result = messages
            val lastMsg = result.lastOrNull()
            if (lastMsg != null) {
                val agentMessage = lastMsg.agentMessage
                // An item without an agent message keeps none, so the survey is dropped.
                result = (result.dropLast(1) + lastMsg.copy(agentMessage = agentMessage?.copy(survey = surveyModel)))
                    .toImmutableList()
            }
            return result
        }

        // ── Branch 6: Model response (complete) ──────────────────────────
        val modelResponse = response.model_response
        // A final answer ends the waiting state, after any token chunks have ended it already.
        if (modelResponse != null) {
            while (true) {
                val cur = state.value
                if (state.compareAndSet(cur, cur.copy(isAwaitingResponse = false))) break
            }
            analytics.logEvent(
                AnalyticsEvent.CHAT_MESSAGE_COMPLETE,
                mapOf("conversationId" to (stateHolder.value.conversationId?.value ?: "")),
            )
            // The final answer goes on the last item.
            return updateLastMessage(messages) { it.withModelResponse(modelResponse) }
        }

        // A chunk matching no branch leaves the list unchanged, though pendingMessage may have
        // changed above.
        return messages
    }

    // ─── applySuggestions ─────────────────────────────────────────────────────

    /**
     * Updates follow-up suggestions in state and applies [response] to the messages.
     */
    suspend fun applySuggestions(response: AddResponseResponse) {
        // Suggestions accumulate across chunks from the current state; sendMessage clears them
        // when a new message is sent.
        var suggestions: Set<FollowUp> = state.value.followUpSuggestions
        val willThinkLong = response.ui_layout?.will_think_long
        val steerModelId = response.ui_layout?.steer_model_id

        // Drop quick-answer suggestions for this response
        if (GrokHelpers.hidesQuickAnswer(response)) {
            // Removes earlier quick-answer suggestions when this response hides that option.
            suggestions = suggestions
                .filter { it.type != FollowUpType.QUICK_ANSWER }
                .toSet()
        }

        // Parse follow-up suggestions from response
        val followUps = response.follow_up_suggestions?.suggestions?.map { suggestion ->
            FollowUp(suggestion)
        }?.toSet() ?: emptySet()

        // Steering suggestion to switch between a quick answer and thinking harder
        val steerSuggestions = if (steerModelId != null && willThinkLong != null) {
            // A response expected to think long offers a quick answer, otherwise it offers to
            // think harder. Both ui_layout fields must be present.
            setOf(
                FollowUp(
                    null,
                    if (willThinkLong) FollowUpType.QUICK_ANSWER else FollowUpType.THINK_HARDER,
                    steerModelId,
                )
            )
        } else {
            emptySet()
        }

        // Set union: FollowUp equality decides which duplicates are merged.
        val updated = suggestions + steerSuggestions + followUps
        while (true) {
            val cur = state.value
            // processImageFlags runs against the snapshot cur. The result is written only if state
            // has not changed since; otherwise the step runs again on the new snapshot.
            val messages = processImageFlags(cur.messages, response)
            if (state.compareAndSet(cur, cur.copy(messages = messages, followUpSuggestions = updated))) break
        }
    }

    companion object {
        /** Returns [messages] with the last item replaced by [transform] of it. */
        fun updateLastMessage(
            messages: ImmutableList<ChatUiItem>,
            transform: (ChatUiItem) -> ChatUiItem,
        ): ImmutableList<ChatUiItem> {
            // An empty list is returned as is, and transform is not called.
            val last = messages.lastOrNull() ?: return messages
            // Only the last item changes; the earlier items are kept in their order.
            return (messages.dropLast(1) + transform(last)).toImmutableList()
        }
    }
}
