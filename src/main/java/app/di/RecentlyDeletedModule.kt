package app.di

import app.conversation.RecentlyDeletedConversationRepo
import app.grok.recentlydeleted.RecentlyDeletedStore
import kotlin.coroutines.CoroutineContext

/** Builds the recently deleted screen's store over the user's soft-deleted conversations. */
object RecentlyDeletedModule {
    @JvmStatic
    fun provideStore(repo: RecentlyDeletedConversationRepo, coroutineContext: CoroutineContext): RecentlyDeletedStore =
        RecentlyDeletedStore(repo, coroutineContext)
}
