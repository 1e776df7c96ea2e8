package chat

/** The conversation store the chat controller streams from, under the conversation page's name. */
typealias ChatStore = app.conversation2.GrokConversationRepoImpl
