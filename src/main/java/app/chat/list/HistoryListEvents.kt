package app.chat.list

// The history screen's events that carry nothing: the conversation list's (On*), the pinned
// list's (OnPinned*) and the media list's (On*Media*, OnMedia*) menu, dialog and paging actions.

data object OnLoadMore : HistoryEvent

data object OnRenameClicked : HistoryEvent

data object OnMenuDismissed : HistoryEvent

data object OnDeleteClicked : HistoryEvent

data object OnRenameConfirmed : HistoryEvent

data object OnDeleteConfirmed : HistoryEvent

data object OnDialogDismissed : HistoryEvent

data object OnPinToggled : HistoryEvent

data object OnPinnedRenameClicked : HistoryEvent

data object OnPinnedMenuDismissed : HistoryEvent

data object OnPinnedDeleteClicked : HistoryEvent

data object OnPinnedRenameConfirmed : HistoryEvent

data object OnPinnedDeleteConfirmed : HistoryEvent

data object OnPinnedDialogDismissed : HistoryEvent

data object OnPinnedPinToggled : HistoryEvent

data object OnLoadMoreMedia : HistoryEvent

data object OnMediaDeleteConfirmed : HistoryEvent

data object OnMediaDialogDismissed : HistoryEvent

data object OnCloseClicked : HistoryEvent
