/*
 * Builds a store for dependency injection: kind 0 hands the dependency as a
 * RecentlyDeletedConversationRepo to RecentlyDeletedModule, any other kind hands it as a
 * ConversationHistoryRepo to HistoryModule, both with the coroutine context.
 */
package app.grok.recentlydeleted

import app.conversation.ConversationHistoryRepo
import app.conversation.RecentlyDeletedConversationRepo
import app.di.RecentlyDeletedModule
import app.modules.HistoryModule
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class StoreProvider(
    private val dependency: Provider<*>,
    private val coroutineContext: Provider<*>,
    private val kind: Int,
) : Provider<Any> {

    /**
     * Each call asks both wrapped providers again, and a provider returning another type makes the
     * cast throw.
     */
    override fun get(): Any = when (kind) {
        0 -> RecentlyDeletedModule.provideStore(
            dependency.get() as RecentlyDeletedConversationRepo,
            coroutineContext.get() as CoroutineContext,
        )
        else -> HistoryModule.provideStore(
            dependency.get() as ConversationHistoryRepo,
            coroutineContext.get() as CoroutineContext,
        )
    }
}
