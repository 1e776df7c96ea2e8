/*
 * Represents one chat exchange for the UI: a user message with an optional agent reply, error,
 * moderated image and task card. Whether the item is visible depends on the reply's text or images
 * or on a moderated image, and a placeholder reply with a fixed id is always hidden.
 * toAnalyticsParams flattens the exchange into an ordered map for analytics.
 */
package app.chat2

import app.grok.tasks.CardContent

data class ChatUiItem(
    val stableKey: String,
    val userMessage: UserMessage,
    val agentMessage: AgentMessage? = null,
    val errorContent: ErrorItem? = null,
    val moderatedImage: ModeratedImage? = null,
    val task: CardContent? = null
) {
    val isLocalDefaultMessage: Boolean
        get() = agentMessage?.id == "local_default_agent_message_id"

    /**
     * Example: an agent reply with empty text, no image content and no moderated image gives
     * false. The local default reply is hidden even when it has text.
     */
    val hasVisibleContent: Boolean
        get() = ((agentMessage != null && (agentMessage.message.isNotEmpty() || agentMessage.getHasImageContent())) || moderatedImage != null) && !isLocalDefaultMessage

    /**
     * Keys keep insertion order, with user_message first and then the reply's keys. With no agent
     * message, the map holds only user_message.
     */
    fun toAnalyticsParams(): LinkedHashMap<String, Any?> {
        val params = mapOf<String, Any?>("user_message" to userMessage.message)
        val paramsList: Map<String, Any?> = agentMessage?.let {
            val requestsParams = mutableMapOf<String, Any?>("response_chat_item_id" to it.id)
            val allMediaId = ArrayList<String>()
            for (request in it.imageGenerationRequests) {
                val id = request.media?.id
                if (id != null) {
                    allMediaId.add(id)
                }
            }
            // Media ids and URLs are each gathered only when non-null. Each key is added only if
            // at least one value was found, and the value is stored as the list's toString form,
            // e.g. "[a, b]".
            if (allMediaId.isNotEmpty()) {
                requestsParams["all_media_id"] = allMediaId.toString()
            }
            val allMediaUrl = ArrayList<String>()
            for (request in it.imageGenerationRequests) {
                val url = request.media?.url
                if (url != null) {
                    allMediaUrl.add(url)
                }
            }
            if (allMediaUrl.isNotEmpty()) {
                requestsParams["all_media_url"] = allMediaUrl.toString()
            }
            requestsParams["grok_response"] = it.message
            requestsParams
        } ?: emptyMap()
        return LinkedHashMap(params).apply { putAll(paramsList) }
    }
}
