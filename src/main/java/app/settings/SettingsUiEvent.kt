package app.settings

/** One-shot requests from the data-controls component to its screen. */
enum class SettingsUiEvent {
    SHOW_DELETE_ACCOUNT_POPUP,
    SHOW_BATCH_DELETE_POPUP,
    /** A delete call failed; nothing changed. */
    FAILURE,
    /** All conversations were deleted on the server and on the device. */
    CONVERSATIONS_DELETED,
    /** The account was deleted and signed out. */
    USER_DELETED,
    CANCEL,
    CONFIRM,
}
