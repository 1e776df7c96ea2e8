/*
 * Streams the settings DataStore's preferences through MappedPreferencesFlow into a
 * PreferencesCollector; collectLatest cancels unfinished handling when newer preferences arrive.
 */
package app.settings2

import app.settingsstore.MappedPreferencesFlow
import app.camera.provider.HapticPreferences as SettingsPreferences
import app.settings2.ThemeVariantUpdater as PreferencesCollector
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadSubscriptionJob(viewModel: GrokComponent) {
    // The cast requires viewModel.haptics to be a SettingsPreferences, or it throws
    // ClassCastException.
    MappedPreferencesFlow(
        (viewModel.haptics as SettingsPreferences).dataStore.data,
        0
    ).collectLatest(PreferencesCollector(viewModel, null) as suspend (Any?) -> Unit)
}
