/*
 * Intent for a tapped row; it opens that conversation's menu sheet.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

internal data class OnItemClickedIntent(val id: ConversationId) : RecentlyDeletedIntent {
    override fun toString(): String = "OnItemClicked(id=$id)"
}
