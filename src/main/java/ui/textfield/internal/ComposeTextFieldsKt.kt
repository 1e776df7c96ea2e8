package ui.textfield.internal

import app.conversation.ConversationRepoFactory

object ComposeTextFieldsKt {
    /** The session flow binding: the conversation repository factory it reads from. */
    @JvmStatic
    fun createSessionFlow(factory: ConversationRepoFactory): ConversationRepoFactory = factory
}
