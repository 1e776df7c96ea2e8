package app.chat2

import app.data.ConversationId
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Only messages, conversationId and previousResponseId must be given; every flag defaults to false
 * and the rest to empty or null.
 */
data class GrokConversationState(
    val messages: PersistentList<ChatUiItem>,
    val conversationId: ConversationId?,
    val previousResponseId: String?,
    val isStreaming: Boolean = false,
    val isProcessingImage: Boolean = false,
    val followUpSuggestions: Set<FollowUp> = persistentSetOf(),
    val pendingImageRequest: PersistentList<Any> = persistentListOf(),
    val isButtonVibrationEnabled: Boolean = false,
    val isGrokVibrationEnabled: Boolean = false,
    val isAutoScrollToBottomEnabled: Boolean = false,
    val isChartJsEnabled: Boolean = false,
    val isInputExpanded: Boolean = false,
    val showLoadingIndicator: Boolean = false,
    val selectedCitation: CardAttachmentId? = null,
)
