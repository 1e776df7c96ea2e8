package app.settingsstore

import app.camera.provider.HapticPreferences
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** The settings-store edit that stores the chosen theme by name. */
class ThemeVariantUpdater(
    private val themeName: String,
    completion: Continuation<Any?>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[HapticPreferences.themeVariantKey] = themeName
    }
}
