package app.di

import app.chat.list.FlexibleInput
import app.chat.list.PendingDeletionCheck
import app.chat.list.PinnedChatsFlagLoader
import app.conversation.HistoryEvents
import app.source.HistorySource
import app.source.HistorySourceFactory
import kotlin.coroutines.CoroutineContext

object HistoryModule {
    @JvmStatic
    fun provideHistorySource(factory: HistorySourceFactory, pinnedChatsFlagLoader: PinnedChatsFlagLoader): HistorySource =
        // While pinned chats are on, the paged list leaves the starred conversations to the pinned
        // list (the user graph's history repository); while they are off, it lists them all.
        factory.create { PendingDeletionCheck(pinnedChatsFlagLoader)() }

    /** The conversation list's controller. */
    @JvmStatic
    fun provideConversationController(source: HistorySource, events: HistoryEvents, mainImmediateContext: CoroutineContext): FlexibleInput =
        FlexibleInput(source, events, mainImmediateContext, 0)

    /** The media list's controller. */
    @JvmStatic
    fun provideMediaController(source: HistorySource, events: HistoryEvents, mainImmediateContext: CoroutineContext): FlexibleInput =
        FlexibleInput(source, events, mainImmediateContext, 1)
}
