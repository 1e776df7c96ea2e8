/*
 * History event wrapping one HistoryConversationPayload; its equality follows that payload.
 */
package app.chat.list

import conversation.HistoryConversationPayload

data class OnPinnedItemClicked(
    val id: HistoryConversationPayload,
) : HistoryEvent
