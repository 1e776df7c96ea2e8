package defaults

import app.conversation.ConversationStore
import javax.inject.Provider

/**
 * The user's store of conversation deletions and restores, which takes nothing: one per user,
 * shared by the lists that show them.
 */
class DefaultFactory private constructor() : Provider<Any> {
    override fun get(): Any = ConversationStore()

    companion object {
        @JvmField
        val INSTANCE = DefaultFactory()
    }
}
