/*
 * Refreshes attachment state, clears the error flag unless the current conversation id equals
 * text, and selects text when shouldReset is set. It then posts a ClassFilter for ChatDestination
 * together with StackPairHandler(2).
 */
package conversation

import conversation.ConversationConfig.Chat as ChatDestination

internal suspend fun ChatViewModel.syncCoroutine(isFocused: Boolean, text: String, shouldReset: Boolean) {
    this.refreshAttachmentState(isFocused)
    val selectedPost = this.conversationState.modelSelectorFlow.value
    val postId = selectedPost.conversationId?.value
    
    // A null id also clears the flag.
    if (postId == null || postId != text) {
        this.conversationState.clearErrorFlag()
    }

    if (shouldReset) {
        this.conversationState.selectConversation(text)
    }

    this.eventBus.post(
        ClassFilter(ChatDestination, 0),
        StackPairHandler(2)
    )
    return Unit
}
