package sharedlinksui

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.SettingsScreenState
import app.ui.util.SettingsScaffold
import sharedlinks.SharedLinksComponent

/** The shared-links screen: its title (the component holds no links or actions in the build). */
@Composable
fun SharedLinksScreen(component: SharedLinksComponent, modifier: Modifier) {
    SettingsScaffold(SettingsScreenState(stringResource(R.string.grok_shared_links_settings)), modifier)
}
