package app.chat2

// The message-level actions name the chat action type under these two names as well.
typealias ConversationDefaultsContinuation = ChatAction

typealias DeferredContent = ChatAction
