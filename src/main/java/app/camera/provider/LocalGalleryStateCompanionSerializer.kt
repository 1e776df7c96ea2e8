package app.camera.provider

import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import preferences.userPreferenceStore
import kotlin.coroutines.CoroutineContext

/** The user's app settings store (the user graph's grokSettings). */
class LocalGalleryStateCompanionSerializer(ioContext: CoroutineContext, store: PreferencesProvider, scope: CoroutineScope) {
    val dataStore = userPreferenceStore(ioContext, store, scope, "grok_settings")
}
