package app.conversation

/** The repository of a conversation history list (the service's conversation pages). */
typealias ConversationHistoryRepo = ConversationGrokHistoryRepo
