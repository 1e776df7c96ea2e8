package app.chat2

/** Where a deep-search decision looked: a web search or a page browsed. */
enum class SearchSource {
    SEARCH,
    BROWSE,
}
