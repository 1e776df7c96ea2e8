package app.binding

/**
 * A history item's key: the response it opens, its conversation and, for media items, the image
 * path. Two bindings are equal when all three are.
 */
data class ActionBinding(
    val responseId: String?,
    val conversationId: String,
    val url: String? = null,
)
