package app.chat2

import app.context.ContentAttachment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import media.ImageAsset
import pellevo.ResponseStep
import pellevo.WebSearchResult
import pellevo.XPost

// ChatController's names for members of the chat models, read through the members with the same
// meaning.

/** The active conversation state the chat controller is handed (the app graph's activeConversationState). */
typealias HistoryRepository = app.selection.ChatSelection

/** The message's server response id. */
val UserMessage.responseId: String get() = id

/** The user's attachments as images (their uri or uploaded url). */
val UserMessage.imageReferences: List<ImageAsset>
    get() = fileAttachments.map { ImageAsset(url = it.uri) }

fun UserMessage(
    responseId: String,
    parentResponseId: String?,
    message: String,
    imageReferences: List<ImageAsset>,
): UserMessage = UserMessage(
    id = responseId,
    parentResponseId = parentResponseId,
    message = message,
    fileAttachments = imageReferences.mapNotNull { asset -> (asset.url ?: asset.uri)?.let { FileAttachment(it) } },
)

/** The agent message's server response id. */
val AgentMessage.responseId: String get() = id

/** The agent message's text. */
val AgentMessage.content: String get() = message

/** The item's key in the message list. */
val ChatUiItem.uiId: String get() = stableKey

fun ChatUiItem(uiId: String, userMessage: UserMessage): ChatUiItem =
    ChatUiItem(stableKey = uiId, userMessage = userMessage)

/** copy by the controller's names; the item holds no notice, so [notice] only clears. */
fun ChatUiItem.copy(
    userMessage: UserMessage = this.userMessage,
    agentMessage: AgentMessage? = this.agentMessage,
    error: ErrorItem? = this.errorContent,
    notice: Any? = null,
): ChatUiItem = copy(userMessage = userMessage, agentMessage = agentMessage, errorContent = error)

/** The item with [feedback] on its answer (ChatComponent's name). */
fun ChatUiItem.updateFeedback(feedback: app.ui.util.ComposeUtils?): ChatUiItem = copy(agentMessage = agentMessage?.copy(feedback = feedback))

fun GrokConversationState(messages: PersistentList<ChatUiItem>): GrokConversationState =
    GrokConversationState(messages, conversationId = null, previousResponseId = null)

/** The id of the last response in the conversation. */
val GrokConversationState.responseId: String? get() = previousResponseId

/** copy by the controller's names. */
fun GrokConversationState.copy(
    messages: ImmutableList<ChatUiItem> = this.messages,
    conversationId: app.data.ConversationId? = this.conversationId,
    responseId: String? = this.previousResponseId,
    isStreaming: Boolean = this.isStreaming,
    followUpSuggestions: Set<FollowUp> = this.followUpSuggestions,
    isAwaitingResponse: Boolean = this.showLoadingIndicator,
    previousResponseId: String? = responseId,
    isSending: Boolean = isStreaming,
    pendingAttachments: PersistentList<Any> = this.pendingImageRequest,
): GrokConversationState = copy(
    messages = messages.toPersistentList(),
    conversationId = conversationId,
    previousResponseId = previousResponseId,
    isStreaming = isSending,
    pendingImageRequest = pendingAttachments,
    followUpSuggestions = followUpSuggestions,
    showLoadingIndicator = isAwaitingResponse,
)

/** The reasoning steps gathered for the pending message. */
val QueryMetaData.steps: List<ResponseStep> get() = deepSearch.filterIsInstance<ResponseStep>()

val QueryMetaData.webSearchResults: List<WebSearchResult> get() = searchResults.filterIsInstance<WebSearchResult>()

val QueryMetaData.xSearchResults: List<XPost> get() = xPosts.filterIsInstance<XPost>()

val QueryMetaData.extras: Map<String, Any> get() = cardData

fun QueryMetaData.copy(
    steps: List<ResponseStep> = this.steps,
    webSearchResults: List<WebSearchResult> = this.webSearchResults,
    xSearchResults: List<XPost> = this.xSearchResults,
    extras: Map<out Any, Any> = this.extras,
): QueryMetaData =
    // searchResults holds the web results under its SearchSource element type.
    @Suppress("UNCHECKED_CAST")
    QueryMetaData(webSearchResults as List<SearchSource>, xSearchResults, steps, extras.mapKeys { it.key.toString() })

/** The attachment's local content uri, when it has one. */
val ImageAsset.contentUri: ContentAttachment?
    get() = uri?.takeIf { it.startsWith("content://") }?.let { ContentAttachment(it) }

/** The card a response attaches, keyed by its citation id. */
fun common.GrokHelpers.Companion.metadataEntry(
    response: pellevo.AddResponseResponse,
    modelMapper: app.compose.ModelMapper,
) = parseCitationCard(response, modelMapper.json)

/**
 * A quick answer is no longer offered once the response answers: its first visible token or its
 * final model response.
 */
fun common.GrokHelpers.Companion.hidesQuickAnswer(response: pellevo.AddResponseResponse): Boolean =
    response.model_response != null || (!response.token.isNullOrBlank() && !response.is_thinking)

// The error resolver by the controller's names.
fun app.error.ErrorMessageResolver.title(t: Throwable?): String? = getErrorTitle(t)

suspend fun app.error.ErrorMessageResolver.message(t: Throwable?): String = getErrorMessage(t)

fun app.error.ErrorMessageResolver.isKnownError(t: Throwable?): Boolean = app.error.ErrorMessageResolver.isNotModerated(t)

suspend fun app.error.ErrorMessageResolver.requiresUpgrade(t: Throwable?): Boolean = shouldPromptUpgrade(t)

/** A guest out of quota (or a blocked request) is offered to sign in. */
fun app.error.ErrorMessageResolver.requiresLogin(t: Throwable?): Boolean = isQuotaExhausted(t)

fun app.error.ErrorMessageResolver.canRetry(t: Throwable?): Boolean = app.error.ErrorMessageResolver.isRetryable(t)

/** The error actions offered under a failed message. */
typealias ErrorAction = data.ErrorAction

// ImageGenerationData by the controller's names.
val ImageGenerationData.imageId: String get() = requestId
val ImageGenerationData.image: ImageAsset? get() = media
val ImageGenerationData.url: String get() = imageUrl
val ImageGenerationData.progress: Float get() = coverage
val ImageGenerationData.moderated: Boolean get() = isModerated

fun ImageGenerationData.copy(
    image: ImageAsset? = this.media,
    url: String = this.imageUrl,
    progress: Float = this.coverage,
    isComplete: Boolean = this.isFinal,
    moderated: Boolean = this.isModerated,
    transition: TransitionType = this.renderStyle,
    previous: ImageGenerationData? = this.previousImageGenerationData,
): ImageGenerationData = copy(
    media = image,
    imageUrl = url,
    coverage = progress,
    isFinal = isComplete,
    isModerated = moderated,
    renderStyle = transition,
    previousImageGenerationData = previous,
)

// Uploads the file repository has done, by the controller's names.
/** Local content uris by uploaded file id. */
val app.upload.FileUploadRepository.uploadedUrls: Map<String, String> get() = uriByMetadataId

/** Uploaded file metadata by file id. */
val app.upload.FileUploadRepository.uploadedFiles: Map<String, pellevo.FileMetadata> get() = metadataCache

// ─── The controller's transforms of the last chat item ───────────────────────

private fun ChatUiItem.agentOrEmpty(): AgentMessage = agentMessage ?: AgentMessage(message = "")

/** Shows [count] image placeholders at [aspectRatio] while images are generated. */
fun ChatUiItem.withImagePlaceholder(aspectRatio: Float, count: Int): ChatUiItem = copy(
    agentMessage = agentOrEmpty().copy(
        responseType = ResponseType.IMAGE_RESPONSE,
        imageGenAspectRatio = aspectRatio,
        imageGenPlaceholderCount = count,
    ),
)

/** Shows the images being generated. */
fun ChatUiItem.withImages(images: List<ImageGenerationData>): ChatUiItem = copy(
    agentMessage = agentOrEmpty().copy(
        responseType = ResponseType.IMAGE_RESPONSE,
        imageGenerationRequests = images.toList(),
    ),
)

/** Applies the finished image response: its id, text and the urls of the images not moderated. */
fun ChatUiItem.withImageResult(agent: AgentMessage, modelResponse: pellevo.Response): ChatUiItem = copy(
    agentMessage = agent.copy(
        id = modelResponse.response_id,
        message = modelResponse.message,
        parentResponseId = modelResponse.parent_response_id ?: agent.parentResponseId,
        generatedImageUrls = modelResponse.generated_image_urls.ifEmpty {
            agent.imageGenerationRequests.filter { !it.isModerated }.map { it.imageUrl }
        },
    ),
)

/** A reasoning step's token goes into the reasoning text; thinking starts with the first one. */
fun ChatUiItem.stepOf(response: pellevo.AddResponseResponse, model: AgentMessage?): ChatUiItem {
    val agent = model ?: AgentMessage(message = "")
    return copy(
        agentMessage = agent.copy(
            reasoningMessage = (agent.reasoningMessage ?: "") + (response.token ?: ""),
            thinkingSince = agent.thinkingSince ?: kotlin.time.TimeSource.Monotonic.markNow(),
        ),
    )
}

/** The layout the response asks for its reasoning. */
fun ChatUiItem.layoutOf(response: pellevo.AddResponseResponse, model: AgentMessage?): ChatUiItem {
    val agent = model ?: AgentMessage(message = "")
    val layout = when (response.ui_layout?.reasoning_ui_layout) {
        pellevo.ReasoningUiLayout.UNIFIED -> ReasoningLayout.UNIFIED
        pellevo.ReasoningUiLayout.HEAVY -> ReasoningLayout.HEAVY
        pellevo.ReasoningUiLayout.SPLIT -> ReasoningLayout.SPLIT
        pellevo.ReasoningUiLayout.FUNCTION_CALL -> ReasoningLayout.FUNCTION_CALL
        else -> agent.reasoningLayout
    }
    return copy(agentMessage = agent.copy(reasoningLayout = layout))
}

/**
 * Appends a streamed [token]: a thinking token to the reasoning text, any other to the answer
 * text, which starts the answer's streaming time at its first token.
 */
fun ChatUiItem.completeOf(isThinking: Boolean, token: String, messageId: String): ChatUiItem {
    val agent = agentOrEmpty()
    val next = if (isThinking) {
        agent.copy(
            id = messageId,
            reasoningMessage = (agent.reasoningMessage ?: "") + token,
            thinkingSince = agent.thinkingSince ?: kotlin.time.TimeSource.Monotonic.markNow(),
        )
    } else {
        agent.copy(
            id = messageId,
            message = agent.message + token,
            lastTokenLength = token.length,
            streamingMainTextSince = agent.streamingMainTextSince ?: kotlin.time.TimeSource.Monotonic.markNow(),
        )
    }
    return copy(agentMessage = next)
}

/** Applies the final model response to the answer. */
fun ChatUiItem.withModelResponse(modelResponse: pellevo.Response): ChatUiItem {
    val agent = agentOrEmpty()
    return copy(
        agentMessage = agent.copy(
            id = modelResponse.response_id,
            message = modelResponse.message,
            parentResponseId = modelResponse.parent_response_id ?: agent.parentResponseId,
            reasoningMessage = modelResponse.thinking_trace ?: agent.reasoningMessage,
            webSearchResults = modelResponse.web_search_results + modelResponse.cited_web_search_results,
            xSearchResults = modelResponse.xposts,
            generatedImageUrls = modelResponse.generated_image_urls,
        ),
    )
}

/** Starts again the uploads of the attachments that are still local content uris; a send waits for them. */
fun app.chat.input.InputController.retryUploads(assets: List<ImageAsset>) {
    for (asset in assets) {
        val uri = asset.uri ?: asset.url ?: continue
        if (uri.startsWith("content://")) {
            startUpload(uri)
        }
    }
}

/** The controller's running stream, the one job a stop cancels locally. */
internal val ChatController.jobs: kotlinx.coroutines.Job? get() = streamJob
