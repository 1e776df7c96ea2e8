package app.chat.list

import app.chat.ChatId

/**
 * History event carrying the id of the chat whose menu was clicked.
 */
data class OnItemMenuClicked(
    val id: ChatId,
) : HistoryEvent
