package app.ui

/** The tabs of a response's sources: the web pages and the posts it drew on. */
enum class ContentTab {
    Pages,
    Posts,
}
