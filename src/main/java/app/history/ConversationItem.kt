package app.history

import app.binding.ActionBinding
import app.chat.list.DateFormatter
import pellevo.Conversation

/** One row of the history list: its key, title, whether it is starred and its formatted date. */
data class ConversationItem(
    val id: ActionBinding,
    val title: String,
    val starred: Boolean,
    val createdAt: String?,
) {
    companion object {
        /** A conversation's row: keyed by its id, dated by its last change. */
        fun fromConversation(conversation: Conversation, dateFormatter: DateFormatter): ConversationItem =
            ConversationItem(
                id = ActionBinding(null, conversation.conversation_id),
                title = conversation.title,
                starred = conversation.starred,
                createdAt = (conversation.modify_time ?: conversation.create_time)?.toEpochMilli()?.let(dateFormatter::format),
            )
    }
}
