package app.chat.list

/** A row of a history list: a history item with its own loading flag (the Java rows name the class HistoryListItem). */
typealias Item = HistoryListItem

/** The name the history screen's media click uses for a list row. */
typealias HistoryListEntry = Item

/** The pinned list's controller provider: the user graph's historyViewModelFactory (kind 0 builds the pinned controller). */
typealias PinnedHistoryControllerProvider = ServiceProviderFactory

/** The state a conversation list shows (ConversationListState when loaded). */
interface ConversationListUiState
