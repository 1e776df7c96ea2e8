/*
 * Holds the whole UI state of one chat conversation as an immutable value: the chat items, the
 * conversation and previous response ids, streaming and image flags, follow-up suggestions,
 * feature toggles and the selected citation. Each change makes a new instance through copy. The
 * companion's static copy uses a bit mask to choose, field by field, whether the old value stays
 * or the argument replaces it.
 */
package app.chat2

import app.data.ConversationId
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Every flag defaults to false, follow-ups and pending image requests default to empty persistent
 * collections, and the selected citation defaults to null, so only messages, conversationId and
 * previousResponseId must be given.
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
) {
    companion object {
        /**
         * The copy as the Java frames call it (ChatErrorSuspendLambda): a set bit of [mask] (bit 0
         * for messages, in constructor order) keeps that field of [state], a clear bit takes the
         * argument. The frames pass eleven values, the fields in order less pendingImageRequest
         * (bit 6), showLoadingIndicator (bit 12) and selectedCitation (bit 13), whose bits they
         * always set.
         */
        @JvmStatic
        fun copy(
            state: GrokConversationState, messages: PersistentList<ChatUiItem>?, conversationId: ConversationId?,
            previousResponseId: String?, isStreaming: Boolean, isProcessingImage: Boolean, followUpSuggestions: Set<FollowUp>?,
            isButtonVibrationEnabled: Boolean, isGrokVibrationEnabled: Boolean, isAutoScrollToBottomEnabled: Boolean,
            isChartJsEnabled: Boolean, isInputExpanded: Boolean, mask: Int,
        ): GrokConversationState {
            // Tests one bit of the mask. For mask 0b1111111110111 only bit 3 is clear, so the
            // result equals state except for isStreaming, which takes the argument.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Only the eleven listed fields can change: pendingImageRequest, showLoadingIndicator
            // and selectedCitation always come from state whatever the mask says. If bit 0 or bit
            // 5 is clear and messages or followUpSuggestions is null, the !! throws a
            // NullPointerException.
            return state.copy(
                messages = if (keep(0)) state.messages else messages!!,
                conversationId = if (keep(1)) state.conversationId else conversationId,
                previousResponseId = if (keep(2)) state.previousResponseId else previousResponseId,
                isStreaming = if (keep(3)) state.isStreaming else isStreaming,
                isProcessingImage = if (keep(4)) state.isProcessingImage else isProcessingImage,
                followUpSuggestions = if (keep(5)) state.followUpSuggestions else followUpSuggestions!!,
                isButtonVibrationEnabled = if (keep(7)) state.isButtonVibrationEnabled else isButtonVibrationEnabled,
                isGrokVibrationEnabled = if (keep(8)) state.isGrokVibrationEnabled else isGrokVibrationEnabled,
                isAutoScrollToBottomEnabled = if (keep(9)) state.isAutoScrollToBottomEnabled else isAutoScrollToBottomEnabled,
                isChartJsEnabled = if (keep(10)) state.isChartJsEnabled else isChartJsEnabled,
                isInputExpanded = if (keep(11)) state.isInputExpanded else isInputExpanded,
            )
        }
    }
}
