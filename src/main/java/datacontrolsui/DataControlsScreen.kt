/*
 * Draws the data-controls settings page from a component that it casts to
 * ConversationDefaultsContinuation, and redraws whenever that component's state flow emits. The
 * switches read the current user settings and call the component's toggle methods; they hold no
 * checked state of their own. Each delete row calls the component with false, and the component
 * answers with a popup event on its events flow. The screen saves that event in local state to
 * show a confirm dialog, and confirming calls the same method with true.
 */
package datacontrolsui

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.ConversationDefaultsContinuation
import app.settings.DataControlsLambdas
import app.settings.DataControlsMarker
import app.settings.DeleteAccountLambdas
import app.settings.SettingsUiEvent
import app.settings.SettingsUiEvent.SHOW_BATCH_DELETE_POPUP
import app.settings.SettingsUiEvent.SHOW_DELETE_ACCOUNT_POPUP
import app.settings.SettingsScreenState
import app.settings.SettingsTopBar

/**
 * The data-controls screen: one switch per data control (memory only when the account has it);
 * a switch changes the component's state, which saves it to the server. The two delete rows ask
 * the component, which answers with its confirmation popup; confirming runs the delete. Log out
 * (the first commit's log-out row label) signs out.
 */
@Composable
fun DataControlsScreen(component: DataControlsMarker, modifier: Modifier) {
    // The component passed in must also be a ConversationDefaultsContinuation, or this cast throws
    // ClassCastException.
    val controls = component as ConversationDefaultsContinuation
    val state by controls.state.collectAsState()
    val settings = state.userSettings
    Column(modifier) {
        SettingsTopBar(SettingsScreenState(stringResource(R.string.grok_data_controls), onBack = controls::onBack))
        // The memory switch appears only when the state says the account has memory settings; the
        // other two switches always appear.
        if (state.isMemorySettingsEnabled) {
            SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_memory_personalization_title), settings.memoryEnabled, controls::toggleMemorySetting)
        }
        SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_data_training_title), settings.analyticsEnabled, controls::toggleAnalyticsOption)
        SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_x_personalization_title), settings.secondaryEnabled, controls::toggleSecondaryOption)
        // false asks for the confirmation popup; only the dialog's confirm button passes true.
        ActionRow(DataControlsLambdas.deleteAllConversations) { controls.onDeleteAllConvosToggle(false) }
        ActionRow(DataControlsLambdas.deleteAccount) { controls.onDeleteAccountToggle(false) }
        TextButton(controls::onSignOut) { Text(stringResource(R.string.grok_log_out)) }
    }
    // null means no dialog is open, and it is kept in remember so the open dialog lasts through
    // redraws.
    var popup by remember { mutableStateOf<SettingsUiEvent?>(null) }
    // Keyed on controls, so collecting restarts if a different component is passed. Events other
    // than the two delete popups are ignored.
    LaunchedEffect(controls) { controls.events.collect { if (it == SHOW_BATCH_DELETE_POPUP || it == SHOW_DELETE_ACCOUNT_POPUP) popup = it } }
    // For example, after SHOW_DELETE_ACCOUNT_POPUP this is false, so the dialog shows the account
    // texts and confirming deletes the account.
    val batch = popup == SHOW_BATCH_DELETE_POPUP
    if (popup != null) {
        AlertDialog(
            onDismissRequest = { popup = null },
            confirmButton = {
                TextButton({ popup = null; if (batch) controls.onDeleteAllConvosToggle(true) else controls.onDeleteAccountToggle(true) }) {
                    Text(stringResource(R.string.dialog_confirm))
                }
            },
            dismissButton = { TextButton({ popup = null }) { Text(stringResource(R.string.dialog_cancel)) } },
            title = { content(if (batch) DeleteAccountLambdas.deleteAllConversationsPromptTitle else DeleteAccountLambdas.deleteAccountPromptTitle) },
            text = { content(if (batch) DeleteAccountLambdas.deleteAllConversationsPromptDescription else DeleteAccountLambdas.deleteAccountPromptDescription) },
        )
    }
}

/** A first-commit text lambda, drawn in place. */
@Composable
private fun content(text: ComposableLambda) = text.invoke(currentComposer, 1)

/**
 * A full-width row whose label is a text lambda. Clickable comes before padding, so the padded
 * area also takes clicks.
 */
@Composable
private fun ActionRow(label: ComposableLambda, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) { content(label) }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        // The new value the Switch reports is ignored. The switch only flips when the component's
        // state changes and checked is read again.
        Switch(checked, { onToggle() })
    }
}
