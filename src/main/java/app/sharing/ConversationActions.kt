package app.sharing

import app.conversation.ConversationLink

/** What a shared-conversation screen asks of its host. */
fun interface ConversationActions {
    fun onOpenConversation(link: ConversationLink)
}
