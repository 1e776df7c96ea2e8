package chatmodel

import app.chat2.ReasoningLayout
import app.chat2.ResponseType
import kotlin.time.Instant
import pellevo.ResponseStep
import pellevo.WebSearchResult
import pellevo.XPost

/** The latest assistant reply of a loaded conversation turn. */
data class AssistantMessage(
    val id: String,
    val content: String,
    val thinkingTrace: String?,
    val thinkingStartTime: Instant?,
    val thinkingEndTime: Instant?,
    val contentGenerationStatus: ResponseType,
    val webSearchResults: List<WebSearchResult>,
    val xPostResults: List<XPost>,
    val generatedImageUrls: List<String>,
    val parentResponseId: String,
    val generatedImageCount: Int,
    val aspectRatio: Float,
    val generatedImages: List<GeneratedImage>,
    val toolSteps: List<ResponseStep>,
    val reasoningLayout: ReasoningLayout,
    val citationCards: Map<CitationId, CitationCard>,
)
