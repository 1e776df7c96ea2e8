package app.settingsstore

import app.camera.provider.HapticPreferences
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** The settings-store edit that stores whether Grok's haptics are on. */
class GrokHapticPreferenceUpdater(
    private val isEnabled: Boolean,
    completion: Continuation<Any?>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[HapticPreferences.grokHapticEnabledKey] = isEnabled
    }
}
