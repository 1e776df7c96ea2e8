package app.search

/** A row of the conversation list shown by search (ConversationTitleItem). */
interface SessionState
