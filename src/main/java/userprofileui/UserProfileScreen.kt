package userprofileui

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.profile.data.LoadedFeedItem
import app.settings.SettingsRow
import app.settings.SettingsScreenState
import app.ui.profile.UserProfileComponentImpl
import app.ui.profile.VersionInfo
import app.ui.util.SettingsScaffold

/** The profile screen: the profile's names as the component holds them (none until it is loaded). */
@Composable
fun UserProfileScreen(component: VersionInfo, modifier: Modifier) {
    val state by (component as UserProfileComponentImpl).state.collectAsState()
    val profile = state.profile as? LoadedFeedItem
    val rows = if (profile == null) emptyList() else listOf(
        SettingsRow(stringResource(R.string.edit_profile_settings_first_name_placeholder), profile.firstName),
        SettingsRow(stringResource(R.string.edit_profile_settings_last_name_placeholder), profile.lastName),
    )
    SettingsScaffold(SettingsScreenState(stringResource(R.string.edit_profile_settings), rows), modifier)
}
