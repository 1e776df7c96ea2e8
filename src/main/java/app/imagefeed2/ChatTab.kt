package app.imagefeed2

/** The home pager's pages (ai.x.grok.home.GrokHomePagerComponent.Page): the chat or the image feed. */
typealias Page = ImageFeedType

/** The home pager's chat page, opened on [initialConversationId] (null: a new chat). */
data class ChatTab(val initialConversationId: String?) : ImageFeedType

/** The chat page under its serial name's last part (PageSerializers, ConversationSerializer). */
typealias Conversation = ChatTab
