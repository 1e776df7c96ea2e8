/*
 * Pairs a chat item with an optional ComposeUtils feedback value as a
 * ConversationDefaultsContinuation, compared by both fields.
 */
package app.chat2

import app.ui.util.ComposeUtils

class FeedbackClicked(
    val messageItem: ChatUiItem,
    val feedback: ComposeUtils?,
) : ConversationDefaultsContinuation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackClicked) return false

        if (messageItem != other.messageItem) return false
        // A null feedback equals only another null, so a missing value never matches a set one.
        if (feedback != other.feedback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageItem.hashCode()
        // For example, with null feedback the hash is 31 times the item's hash plus 0.
        result = 31 * result + (feedback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedbackClicked(messageItem=$messageItem, feedback=$feedback)"
    }
}
