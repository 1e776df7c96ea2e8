package app.chat.list

import app.data.ConversationId
import conversation.HistoryConversationPayload
import functions.Supplier

/** A conversation row's select ([kind] 0) or rename (1) click: hands the row's conversation to [callback]. */
class ConversationCallback(
    private val callback: (HistoryConversationPayload) -> Unit,
    private val conversation: ConversationId,
    private val kind: Int,
) : Supplier {
    override fun invoke() = callback(HistoryConversationPayload(conversation))
}
