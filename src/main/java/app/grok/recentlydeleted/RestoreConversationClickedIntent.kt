/*
 * Intent that closes the menu sheet and asks the store to restore the conversation.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

internal data class RestoreConversationClickedIntent(val id: ConversationId) : RecentlyDeletedIntent {
    override fun toString(): String = "RestoreConversationClicked(id=$id)"
}
