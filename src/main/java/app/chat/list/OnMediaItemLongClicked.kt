/*
 * History event holding a HistoryConversationPayload id; equal ids give equal events.
 */
package app.chat.list

import conversation.HistoryConversationPayload

data class OnMediaItemLongClicked(
    val id: HistoryConversationPayload,
) : HistoryEvent
