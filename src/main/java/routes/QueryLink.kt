package routes

/** Starts a conversation with [query]. */
data class QueryLink(val query: String) : Link
