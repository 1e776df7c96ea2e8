package app.chat

/** The history's selection: the conversation shown, which the history lists mark as active. */
typealias HistoryEventHandler = app.selection.ChatSelection
