/*
 * History event reporting a click on an item, identified by conversation id.
 */
package app.chat.list

import app.data.ConversationId as ChatId

data class OnItemClicked(
    val id: ChatId,
) : HistoryEvent
