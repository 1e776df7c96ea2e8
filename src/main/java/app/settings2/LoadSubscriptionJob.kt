/*
 * Streams the settings DataStore's preferences through MappedPreferencesFlow into a
 * PreferencesCollector; collectLatest cancels unfinished handling when newer preferences arrive.
 */
package app.settings2

import app.settingsstore.MappedPreferencesFlow
import app.settingsstore.SettingsPreferences
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadSubscriptionJob(viewModel: GrokComponent) {
    // The cast requires viewModel.state to be a SettingsPreferences, or it throws
    // ClassCastException.
    MappedPreferencesFlow(
        (viewModel.state as SettingsPreferences).dataStore.delegate.getData(),
        0
    ).collectLatest(PreferencesCollector(viewModel, null))
}
