package chat

import pellevo.WebSearchResult
import pellevo.XPost

/** A thinking step that shows a tool's result: what it searched for, on which host, and the sources it found. */
data class ToolStep(
    val id: String,
    val query: String?,
    val kind: ToolKind?,
    val host: String?,
    val xposts: List<XPost>,
    val webResults: List<WebSearchResult>,
)
