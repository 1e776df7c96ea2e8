/*
 * A ConversationDeletion that marks a conversation as brought back, printed as Restored(id=...).
 */
package app.conversation

import app.data.ConversationId

data class RestoredConversation(
    val id: ConversationId,
) : ConversationDeletion {
    override fun toString(): String = "Restored(id=$id)"
}
