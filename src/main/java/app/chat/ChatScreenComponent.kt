package app.chat

import app.data.ConversationId
import kotlinx.coroutines.flow.StateFlow

/** A screen that shows one conversation: its chat view model, and opening another conversation there. */
interface ChatScreenComponent {
    fun chatViewModel(): ChatScreenViewModel

    fun openConversation(conversationId: ConversationId, fromUser: Boolean)
}

/** The chat view model as the screen's callers read it: its UI state holder. */
interface ChatScreenViewModel {
    val uiState: ChatScreenUiState
}

/** Holds the chat's current state (a GrokConversationState). */
interface ChatScreenUiState {
    val state: StateFlow<Any?>
}
