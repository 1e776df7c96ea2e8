/*
 * Immutable search-result record that pairs a conversation key with an optional title, message and
 * creation instant; toString labels it Item.
 */
package app.search

import kotlin.time.Instant as FeedSource

internal data class ConversationItem(
    val id: ConversationKey,
    val conversationTitle: String?,
    val conversationMessage: String?,
    val createdTimestamp: FeedSource?,
) {
    override fun toString(): String =
        "Item(id=$id, conversationTitle=$conversationTitle, conversationMessage=$conversationMessage, createdTimestamp=$createdTimestamp)"
}
