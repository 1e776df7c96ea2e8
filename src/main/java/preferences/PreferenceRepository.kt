package preferences

import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The user's camera-permission preferences (the user graph's cameraPermissionStore). */
class PreferenceRepository(ioContext: CoroutineContext, val store: PreferencesProvider, scope: CoroutineScope) {
    val dataStore = userPreferenceStore(ioContext, store, scope, "camera_permission")
}
