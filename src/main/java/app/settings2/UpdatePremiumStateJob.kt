/*
 * Writes the button-haptics flag to the settings DataStore through M1_2.w with a
 * PremiumPreferenceUpdater, then mirrors it into the in-memory UI state.
 */
package app.settings2

import app.settingsstore.PremiumPreferenceUpdater
import app.camera.provider.HapticPreferences as SettingsPreferences
import com.google.android.gms.internal.measurement.M1_2

internal suspend fun updatePremiumStateJob(viewModel: GrokComponent, isPremium: Boolean) {
    M1_2.w((viewModel.haptics as SettingsPreferences).dataStore, PremiumPreferenceUpdater(isPremium, null))
    // The copy keeps every other field as it was and changes only isButtonHapticEnabled.
    viewModel.getMutableState().value = viewModel.getMutableState().value.copy(isButtonHapticEnabled = isPremium)
}
