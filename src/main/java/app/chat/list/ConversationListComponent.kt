package app.chat.list

/** The name the history screen's child factory builds the conversation list under. */
internal typealias ConversationListComponent = HistoryComponent
