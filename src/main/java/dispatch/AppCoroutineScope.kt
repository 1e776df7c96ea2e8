package dispatch

/** The user's history events, under the conversation page's name. */
typealias AppCoroutineScope = app.conversation.HistoryEvents
