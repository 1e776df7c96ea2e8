/*
 * Pairs a conversation's mapped messages with its in-flight responses.
 */
package app.conversation2

public data class ConversationResult(
    val messages: ArrayList<Any>,
    val inFlightMessages: List<Any>,
)
