package app.search

/** The loaded conversation list of search (ConversationListData). */
interface MfaNoDevicesState : ConversationUiState
