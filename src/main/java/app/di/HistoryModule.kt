package app.di

import app.chat.list.FlexibleInput
import app.chat.list.PinnedChatsFlagLoader
import app.conversation.AuthInitialisationUseCase
import app.conversation.HistoryEvents
import app.source.HistorySource
import app.source.HistorySourceFactory
import kotlin.coroutines.CoroutineContext

object HistoryModule {
    @JvmStatic
    fun provideHistorySource(factory: HistorySourceFactory, pinnedChatsFlagLoader: PinnedChatsFlagLoader): HistorySource =
        // The paged list reads the conversations without the pinned filter; the starred ones are
        // the pinned list's (the user graph's history repository).
        factory.create(AuthInitialisationUseCase { false })

    /** The conversation list's controller. */
    @JvmStatic
    fun provideConversationController(source: HistorySource, events: HistoryEvents, mainImmediateContext: CoroutineContext): FlexibleInput =
        FlexibleInput(source, events, mainImmediateContext, 0)

    /** The media list's controller. */
    @JvmStatic
    fun provideMediaController(source: HistorySource, events: HistoryEvents, mainImmediateContext: CoroutineContext): FlexibleInput =
        FlexibleInput(source, events, mainImmediateContext, 1)
}
