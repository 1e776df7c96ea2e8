package app.di

import app.chat.list.PinnedChatsFlagLoader
import app.source.HistorySource
import app.source.HistorySourceFactory

object HistoryModule {
    @JvmStatic
    fun provideHistorySource(factory: HistorySourceFactory, pinnedChatsFlagLoader: PinnedChatsFlagLoader): HistorySource =
        factory.create(pinnedChatsFlagLoader)
}
