package defaults

import app.conversation.ConversationStore
import javax.inject.Provider

/**
 * A store of conversation deletions and restores, which takes nothing: one per user, bound by
 * GrokComponent as stateHolder (no built file reads it; the lists share HistoryEvents.deletions).
 */
class DefaultFactory private constructor() : Provider<Any> {
    override fun get(): Any = ConversationStore()

    companion object {
        @JvmField
        val INSTANCE = DefaultFactory()
    }
}
