package userprofileui

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.data.LoadedFeedItem
import app.settings.SettingsScreenState
import app.settings.SettingsTopBar
import app.ui.profile.FirstNameChanged
import app.ui.profile.LastNameChanged
import app.ui.profile.SaveClicked
import app.ui.profile.UserProfileComponentImpl
import app.ui.profile.VersionInfo

/**
 * The profile screen: the loaded profile's names as editable fields (each edit goes to the
 * component) and Save, enabled while there are unsaved changes and no save runs.
 */
@Composable
fun UserProfileScreen(component: VersionInfo, modifier: Modifier) {
    val profileComponent = component as UserProfileComponentImpl
    val state by profileComponent.state.collectAsState()
    Column(modifier) {
        SettingsTopBar(SettingsScreenState(stringResource(R.string.edit_profile_settings)))
        val profile = state.profile as? LoadedFeedItem ?: return@Column
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
        OutlinedTextField(profile.firstName.orEmpty(), { profileComponent.onEvent(FirstNameChanged(it)) }, fieldModifier,
            label = { Text(stringResource(R.string.edit_profile_settings_first_name_placeholder)) })
        OutlinedTextField(profile.lastName.orEmpty(), { profileComponent.onEvent(LastNameChanged(it)) }, fieldModifier,
            label = { Text(stringResource(R.string.edit_profile_settings_last_name_placeholder)) })
        Button({ profileComponent.onEvent(SaveClicked.INSTANCE) }, fieldModifier, enabled = state.hasChanges && !state.isSaving) {
            Text(stringResource(if (state.isSaving) R.string.edit_profile_settings_saving else R.string.edit_profile_settings_save))
        }
    }
}
