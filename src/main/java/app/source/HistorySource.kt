package app.source

/** The conversation history the history screens page through. */
typealias HistorySource = app.conversation.ConversationRepo
