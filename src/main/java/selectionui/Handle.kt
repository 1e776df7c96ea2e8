package selectionui

/** The handles of a text selection. */
enum class Handle {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
