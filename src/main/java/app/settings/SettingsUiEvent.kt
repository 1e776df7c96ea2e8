package app.settings

/** One-shot requests from the data-controls component to its screen. */
enum class SettingsUiEvent {
    SHOW_DELETE_ACCOUNT_POPUP,
    SHOW_BATCH_DELETE_POPUP,
}
