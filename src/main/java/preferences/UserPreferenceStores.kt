package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * One of the user's preference stores: the file [name] in the user's datastore folder, run in
 * [scope] on [ioContext]. A corrupt file is replaced with empty preferences, as the other stores do.
 */
fun userPreferenceStore(
    ioContext: CoroutineContext,
    store: PreferencesProvider,
    scope: CoroutineScope,
    name: String,
): DataStore<Preferences> = PreferenceDataStoreFactory.create(
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    scope = scope + ioContext,
    produceFile = { File(store.dir, "$name.preferences_pb") },
)
