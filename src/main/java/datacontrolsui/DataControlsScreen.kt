package datacontrolsui

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.ConversationDefaultsContinuation
import app.settings.DataControlsMarker
import app.settings.SettingsScreenState
import app.settings.SettingsTopBar

/**
 * The data-controls screen: one switch per data control (memory only when the account has it);
 * a switch changes the component's state, which saves it to the server.
 */
@Composable
fun DataControlsScreen(component: DataControlsMarker, modifier: Modifier) {
    val controls = component as ConversationDefaultsContinuation
    val state by controls.state.collectAsState()
    val settings = state.userSettings
    Column(modifier) {
        SettingsTopBar(SettingsScreenState(stringResource(R.string.grok_data_controls), onBack = controls::onBack))
        if (state.isMemorySettingsEnabled) {
            SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_memory_personalization_title), settings.memoryEnabled, controls::toggleMemorySetting)
        }
        SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_data_training_title), settings.analyticsEnabled, controls::toggleAnalyticsOption)
        SwitchRow(stringResource(R.string.grok_data_controls_pref_allow_x_personalization_title), settings.secondaryEnabled, controls::toggleSecondaryOption)
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, { onToggle() })
    }
}
