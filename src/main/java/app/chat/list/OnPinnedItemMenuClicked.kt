/*
 * History event with a single HistoryConversationPayload; copy and equals act on it alone.
 */
package app.chat.list

import conversation.HistoryConversationPayload

data class OnPinnedItemMenuClicked(
    val id: HistoryConversationPayload,
) : HistoryEvent
