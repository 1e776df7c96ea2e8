/*
 * A CancelledState holding a share link and an optional conversation title, compared by both
 * fields.
 */
package app.chat2

class OpenShareSheet(
    val shareLink: String,
    val conversationTitle: String?,
) : CancelledState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenShareSheet) return false

        if (shareLink != other.shareLink) return false
        // A missing title equals only another missing title.
        if (conversationTitle != other.conversationTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shareLink.hashCode()
        // For example, with no title the hash is exactly 31 times the link's hash.
        result = 31 * result + (conversationTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OpenShareSheet(shareLink=$shareLink, conversationTitle=$conversationTitle)"
}
