/*
 * Intent from the menu's delete action; it closes the menu and opens the confirmation dialog.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

internal data class DeleteConversationClickedIntent(val id: ConversationId) : RecentlyDeletedIntent {
    override fun toString(): String = "DeleteConversationClicked(id=$id)"
}
