package state

import app.selection.ChatSelection
import javax.inject.Provider

/** The conversation and model currently selected, shared app-wide. */
object ActiveConversationStateFactory : Provider<ChatSelection> {
    override fun get(): ChatSelection = ChatSelection()
}
