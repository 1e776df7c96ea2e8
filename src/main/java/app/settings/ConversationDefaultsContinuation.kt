package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The data-controls screen's component: its state, its one-shot events and the user's actions. */
interface ConversationDefaultsContinuation {
    val state: StateFlow<SettingsState>
    val events: Flow<SettingsUiEvent>

    fun onBack()

    fun onSignOut()

    fun toggleSecondaryOption()

    /** confirmed false asks for the confirmation popup first. */
    fun onDeleteAccountToggle(confirmed: Boolean)

    fun toggleAnalyticsOption()

    fun toggleMemorySetting()

    /** confirmed false asks for the confirmation popup first. */
    fun onDeleteAllConvosToggle(confirmed: Boolean)
}
