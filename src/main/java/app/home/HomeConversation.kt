package app.home

import app.chat.ChatScreenComponent
import app.chat.ChatScreenUiState
import app.chat.ChatScreenViewModel
import app.chat2.ChatController
import app.data.ConversationId
import kotlinx.coroutines.flow.StateFlow

/** The home page's conversation over the user's chat controller: opening a conversation loads it there. */
class HomeConversation(val controller: ChatController) : ChatScreenComponent, ChatScreenViewModel, ChatScreenUiState {
    override fun chatViewModel(): ChatScreenViewModel = this

    override val uiState: ChatScreenUiState get() = this

    override val state: StateFlow<Any?> get() = controller.stateHolder

    override fun openConversation(conversationId: ConversationId, fromUser: Boolean) {
        controller.loadConversation(conversationId)
    }
}
