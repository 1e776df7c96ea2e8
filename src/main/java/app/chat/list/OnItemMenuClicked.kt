/*
 * History event reporting a click on an item's menu, identified by conversation id.
 */
package app.chat.list

import app.data.ConversationId as ChatId

data class OnItemMenuClicked(
    val id: ChatId,
) : HistoryEvent
