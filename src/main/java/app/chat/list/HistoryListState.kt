package app.chat.list

/** The state of one history list (loading, loaded data, error). */
interface HistoryListState
