/*
 * A chat list item pairing a stable key with summary lines.
 */
package app.chat2

data class ConversationSummary(
    val stableKey: String,
    val summaryLines: List<*>
) : ChatListItem() {
    override fun toString(): String = "Summary(stableKey=$stableKey, summaryLines=$summaryLines)"
}
