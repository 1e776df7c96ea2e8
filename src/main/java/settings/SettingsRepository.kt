package settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import preferences.userPreferenceStore
import kotlin.coroutines.CoroutineContext

/** The user's settings preferences (the user graph's preferenceStore, its boolean preference data store). */
class SettingsRepository(ioContext: CoroutineContext, store: PreferencesProvider, scope: CoroutineScope) {
    val dataStore = userPreferenceStore(ioContext, store, scope, "settings")

    /** The stored flag under [key]; false until one is stored. */
    suspend fun getBoolean(key: String): Boolean = dataStore.data.first()[booleanPreferencesKey(key)] ?: false

    suspend fun putBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }
}
