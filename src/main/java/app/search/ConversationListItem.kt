package app.search

import kotlin.time.Instant as FeedSource

/**
 * Represents a single item in the search results list.
 */
internal data class ConversationListItem(
    val id: ConversationKey,
    val title: String?,
    val message: String?,
    val createdTimestamp: FeedSource?,
) {
    /**
     * Prints as Item(...), the same format as ConversationItem.
     */
    override fun toString(): String =
        "Item(id=$id, title=$title, message=$message, createdTimestamp=$createdTimestamp)"
}
