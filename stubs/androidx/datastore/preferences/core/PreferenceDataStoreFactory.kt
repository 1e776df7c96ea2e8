// Stands in for androidx.datastore:datastore-preferences-core (served by Google Maven only):
// PreferenceDataStoreFactory.create. The stand-in store keeps the preferences in memory (the file
// is not read or written); updates run one at a time.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PreferenceDataStoreFactory {
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<Preferences> = object : DataStore<Preferences> {
        private val state = MutableStateFlow(emptyPreferences())
        private val mutex = Mutex()
        override val data: Flow<Preferences> = state

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            mutex.withLock { transform(state.value).toPreferences().also { state.value = it } }
    }
}
