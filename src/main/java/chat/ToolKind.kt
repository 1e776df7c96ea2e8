package chat

/** The tools a thinking step can show with its own look. */
enum class ToolKind {
    WebSearch,
    BrowsePage,
}
