package app.search

import app.data.ConversationId

/** The search screen's callback (the third argument of SearchComponent): a result opens its conversation. */
typealias SearchComponentDependencies = (ConversationId) -> Unit
