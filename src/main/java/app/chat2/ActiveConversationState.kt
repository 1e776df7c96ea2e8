package app.chat2

import app.data.ConversationId
import kotlinx.coroutines.flow.MutableStateFlow

/** The conversation the user is in, shared app-wide (null before one is opened or created). */
class ActiveConversationState {
    val conversationId = MutableStateFlow<ConversationId?>(null)
}
