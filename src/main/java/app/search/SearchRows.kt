package app.search

/** A row of the search results list. */
typealias SearchRow = SessionState

/** A result row: a matching conversation. */
typealias SearchResultRow = ConversationTitleItem

/** The row's key: its conversation's id. */
val ConversationTitleItem.id: String get() = conversationId.value

/** A marker row between results. */
data object Marker : SessionState
