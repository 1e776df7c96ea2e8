package app.conversation2

import app.chat2.AgentMessage
import app.chat2.ChatUiItem
import app.chat2.FileAttachment
import app.chat2.UserMessage
import chatmodel.ConversationTurn
import pellevo.ResponseStatus

/** A response the server was still generating when its conversation loaded. */
data class InFlightResponse(
    val response_id: String,
    val parent_response_id: String?,
    val status: ResponseStatus,
)

/** A loaded conversation as the chat shows it: its turns as chat items, and its in-flight responses. */
data class LoadedConversation(
    val messages: List<ChatUiItem>,
    val inFlightMessages: List<InFlightResponse>,
) {
    companion object {
        /**
         * Maps LoadConversation's result. An in-flight id answers the user message of the turn
         * whose reply it is; one not listed yet has no known parent.
         */
        fun of(result: ConversationResult): LoadedConversation {
            val turns = result.messages.map { it as ConversationTurn }
            val inFlight = result.inFlightMessages.map { id ->
                val parent = turns.firstOrNull { it.assistant?.id == id }?.user?.id
                InFlightResponse(id as String, parent, ResponseStatus.RESPONSE_STATUS_ACTIVE)
            }
            return LoadedConversation(turns.map(::chatItemOf), inFlight)
        }

        private fun chatItemOf(turn: ConversationTurn): ChatUiItem {
            val user = turn.user
            val assistant = turn.assistant
            return ChatUiItem(
                stableKey = turn.id,
                userMessage = UserMessage(
                    id = user.id,
                    parentResponseId = user.parentResponseId,
                    message = user.message,
                    fileAttachments = user.attachments.map { FileAttachment(it.url) },
                ),
                agentMessage = assistant?.let {
                    AgentMessage(
                        id = it.id,
                        message = it.content,
                        reasoningMessage = it.thinkingTrace,
                        responseType = it.contentGenerationStatus,
                        webSearchResults = it.webSearchResults,
                        xSearchResults = it.xPostResults,
                        generatedImageUrls = it.generatedImageUrls,
                        parentResponseId = it.parentResponseId,
                        imageGenPlaceholderCount = it.generatedImageCount,
                        imageGenAspectRatio = it.aspectRatio,
                        reasoningLayout = it.reasoningLayout,
                    )
                },
            )
        }
    }
}
