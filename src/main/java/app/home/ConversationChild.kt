package app.home

import app.chat.ChatScreenComponent

/** A child of the home page's stack that shows a conversation. */
class ConversationChild(val component: ChatScreenComponent)
