/*
 * Carries the chat item whose text is to be copied, as a ConversationDefaultsContinuation value
 * that is compared by that item alone.
 */
package app.chat2

class CopyMessageActionText(
    val messageItem: ChatUiItem,
) : ConversationDefaultsContinuation {
    /**
     * Two instances for the same item are equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyMessageActionText) return false

        if (messageItem != other.messageItem) return false

        return true
    }

    override fun hashCode(): Int {
        return messageItem.hashCode()
    }

    override fun toString(): String {
        return "CopyMessageActionText(messageItem=$messageItem)"
    }
}
