package app.modules

import app.conversation.ConversationHistoryRepo
import app.history.HistoryStore
import kotlin.coroutines.CoroutineContext

/** Builds the store of a conversation history list over its repository. */
object HistoryModule {
    @JvmStatic
    fun provideStore(repo: ConversationHistoryRepo, coroutineContext: CoroutineContext): HistoryStore =
        HistoryStore(repo, coroutineContext)
}
