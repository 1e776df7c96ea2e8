package ui.textfield.internal

import app.conversation.AuthInitialisationUseCase
import app.conversation.ConversationRepo
import app.conversation.ConversationRepoFactory

object ComposeTextFieldsKt {
    /** The history list: the conversations that are not starred (starred ones are listed apart). */
    @JvmStatic
    fun createSessionFlow(factory: ConversationRepoFactory): ConversationRepo =
        factory.create(AuthInitialisationUseCase { false })
}
