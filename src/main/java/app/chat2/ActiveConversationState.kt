package app.chat2

/** The conversation the user is in, shared app-wide: the app graph's selection (ActiveConversationStateFactory builds it). */
typealias ActiveConversationState = app.selection.ChatSelection
