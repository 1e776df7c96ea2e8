package app.chat.list

/** Something the user did on the history screen, handed to HistoryComponent.onEvent. */
interface HistoryEvent
