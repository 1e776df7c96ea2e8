package common

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.SettingsRow
import app.settings.SettingsScreenState
import app.settings2.SettingsRowContent
import app.ui.util.SettingsScaffold
import rootsettings.RootSettingsComponent
import rootsettings.SettingsRootScreen

/**
 * The settings stack's root screen: its entries open the data controls, the recently deleted
 * conversations and (when the edit-profile flag is on) the profile; back dismisses the stack.
 * The data-controls and recently-deleted rows draw their icon and label as SettingsRowContent does.
 * Shared links has no screen in the build, so it has no entry.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RootSettingsScreen(component: RootSettingsComponent, modifier: Modifier) {
    val screen = (component as SettingsRootScreen).screen
    val state by screen.state.collectAsState()
    val callbacks = screen.getSettingsStore()
    val rows = listOfNotNull(
        SettingsRow(stringResource(R.string.grok_data_controls), onClick = callbacks.onFirstSetting as () -> Unit,
            content = { with(SettingsRowContent.DATA_CONTROLS_ROW) { Content() } }),
        SettingsRow(stringResource(R.string.recently_deleted_settings), onClick = callbacks.onSecondSetting as () -> Unit,
            content = { with(SettingsRowContent.RECENTLY_DELETED_ROW) { Content() } }),
        if (state.isEditProfileEnabled) SettingsRow(stringResource(R.string.edit_profile_settings), onClick = callbacks.onFourthSetting as () -> Unit) else null,
    )
    SettingsScaffold(SettingsScreenState(stringResource(R.string.settings), rows, callbacks.onBack as () -> Unit), modifier)
}
