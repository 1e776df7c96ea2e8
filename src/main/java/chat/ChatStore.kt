package chat

/** The chat content component factory, under the conversation page's name. */
typealias ChatStore = chatcontent.ChatContentComponentFactoryImpl
