/*
 * Writes the haptic flag to the settings DataStore through M1_2.w with a
 * GrokHapticPreferenceUpdater, then mirrors it into the in-memory UI state.
 */
package app.settings2

import app.settingsstore.GrokHapticPreferenceUpdater
import app.camera.provider.HapticPreferences as SettingsPreferences
import com.google.android.gms.internal.measurement.M1_2

internal suspend fun updateSuperGrokStateJob(viewModel: GrokComponent, isEnabled: Boolean) {
    M1_2.w((viewModel.haptics as SettingsPreferences).dataStore, GrokHapticPreferenceUpdater(isEnabled, null))
    // The copy keeps every other field as it was and changes only isGrokHapticEnabled.
    viewModel.getMutableState().value = viewModel.getMutableState().value.copy(isGrokHapticEnabled = isEnabled)
}
