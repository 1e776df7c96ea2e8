package settings

import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import preferences.userPreferenceStore
import kotlin.coroutines.CoroutineContext

/** The user's settings preferences (the user graph's preferenceStore). */
class SettingsRepository(ioContext: CoroutineContext, store: PreferencesProvider, scope: CoroutineScope) {
    val dataStore = userPreferenceStore(ioContext, store, scope, "settings")
}
