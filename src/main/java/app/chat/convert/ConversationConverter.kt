package app.chat.convert

import app.chat.list.ChatListMapper
import app.conversation.Conversation
import app.data.ConversationId

/** Converts the service's conversations to the app's models. */
object ConversationConverter {
    /** A soft-deleted conversation, dated by its last change. */
    fun fromProto(conversation: pellevo.Conversation, mapper: ChatListMapper): Conversation =
        Conversation(
            id = ConversationId(conversation.conversation_id),
            title = conversation.title,
            deletedAt = mapper.date(conversation.modify_time ?: conversation.create_time),
        )
}
