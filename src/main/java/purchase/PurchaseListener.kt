package purchase

import app.ageverification.AgeStatus
import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import preferences.userPreferenceStore
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the last age status the account reported, so it is known before the profile loads (the
 * user graph's ageStore, built by app/camera/provider/ComponentProvider variant 3).
 */
class PurchaseListener(ioContext: CoroutineContext, store: PreferencesProvider, scope: CoroutineScope) {
    val dataStore = userPreferenceStore(ioContext, store, scope, "age")

    var lastStatus: AgeStatus? = null
}
