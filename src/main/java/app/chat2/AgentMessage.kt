package app.chat2

import kotlin.time.TimeMark as FeedSource
import app.survey.GrokSurvey
import app.ui.util.ComposeUtils
import pellevo.WebSearchResult
import pellevo.XPost

data class AgentMessage(
    val id: String = "local_default_agent_message_id",
    val message: String,
    val reasoningMessage: String? = null,
    val thinkingSince: FeedSource? = null,
    val streamingMainTextSince: FeedSource? = null,
    val reasoningOpen: Boolean = false,
    val responseType: ResponseType = ResponseType.TEXT_RESPONSE,
    val webSearchResults: List<WebSearchResult> = emptyList(),
    val xSearchResults: List<XPost> = emptyList(),
    val generatedImageUrls: List<String> = emptyList(),
    val parentResponseId: String = "",
    val imageGenPlaceholderCount: Int = 0,
    val imageGenAspectRatio: Float = 1f,
    val imageGenerationRequests: List<ImageGenerationData> = emptyList(),
    val lastTokenLength: Int = 0,
    val feedback: ComposeUtils? = null,
    val survey: GrokSurvey? = null,
    val deepSearch: DeepSearchItem? = null,
    val reasoningLayout: ReasoningLayout = ReasoningLayout.UNSPECIFIED,
    val cardAttachments: Map<CardAttachmentId, ActionModeCallback> = emptyMap(),
) {
    // Returns the url of the citation card attached under the given id, if any.
    fun findCardText(cardId: String?): String? {
        // Null, empty or whitespace-only ids return null before any map lookup.
        if (cardId.isNullOrBlank()) {
            return null
        }
        // A missing key and an attachment that is not a CitationCard both give null.
        val card1 = cardAttachments[CardAttachmentId(cardId)] as? CitationCard
        return card1?.url
    }

    /**
     * True for image responses even before any generated url has arrived.
     */
    fun getHasImageContent(): Boolean =
        generatedImageUrls.isNotEmpty() || responseType == ResponseType.IMAGE_RESPONSE

    /**
     * Null deepSearch counts as false, as does non-blank message text.
     */
    public fun getHasDeepSearchWithoutMessage(): Boolean =
        deepSearch?.let { it.steps.isNotEmpty() && message.isBlank() } ?: false

    /**
     * Thinking ends as soon as non-blank text streams in, even if thinkingSince is still set.
     */
    public fun isThinkingInProgress(): Boolean = thinkingSince != null && message.isBlank()

    /** The main text is streaming in while streamingMainTextSince is set. */
    val isStreaming: Boolean
        get() = streamingMainTextSince != null

    /** An agent message is no error itself: failures come to the chat list as ErrorItems. */
    fun isError(): Boolean = false

    /** When the deep search finished: not recorded, so its card measures to its last tick. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    val deepSearchEndTime: kotlin.time.Instant?
        get() = null
}
