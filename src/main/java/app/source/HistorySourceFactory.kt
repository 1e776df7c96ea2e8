package app.source

/** Builds the history source: the user graph's history repository factory (historyFactory). */
typealias HistorySourceFactory = app.conversation.ConversationRepoFactory
