package app.settingsstore

import app.camera.provider.HapticPreferences
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * The settings-store edit of updatePremiumStateJob: stores whether button haptics are on (the key
 * the chat reads back through isButtonHapticEnabled).
 */
class PremiumPreferenceUpdater(
    private val isEnabled: Boolean,
    completion: Continuation<Any?>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[HapticPreferences.buttonHapticEnabledKey] = isEnabled
    }
}
