/*
 * Intent sent once deletion is confirmed; it closes the dialog and deletes through the store.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

internal data class ConfirmDeleteIntent(val id: ConversationId) : RecentlyDeletedIntent {
    override fun toString(): String = "ConfirmDelete(id=$id)"
}
