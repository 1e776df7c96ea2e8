/*
 * A ConversationDeletion that marks a conversation as soft-deleted, printed as
 * SoftDeleted(id=...).
 */
package app.conversation

import app.data.ConversationId

data class SoftDeletedConversation(
    val id: ConversationId,
) : ConversationDeletion {
    override fun toString(): String = "SoftDeleted(id=$id)"
}
