package app.home

import conversation.ConversationComponent

/** A child of the home page's stack that shows a conversation. */
class ConversationChild(val component: ConversationComponent)
