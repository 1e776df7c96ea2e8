package app.source

import app.chat.list.PinnedChatsFlagLoader

/** Builds the history source; whether pinned chats are shown is read through the flag loader. */
fun interface HistorySourceFactory {
    fun create(pinnedChatsFlagLoader: PinnedChatsFlagLoader): HistorySource
}
