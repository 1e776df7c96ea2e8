/*
 * One list row: a conversation's id, title and date label.
 */
package app.search

import app.data.ConversationId

data class ConversationTitleItem(
    val conversationId: ConversationId,
    val conversationTitle: String,
    val dateLabel: String
) : SessionState
