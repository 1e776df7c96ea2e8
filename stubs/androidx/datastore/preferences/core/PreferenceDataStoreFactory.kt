// Stands in for androidx.datastore:datastore-preferences-core (served by Google Maven only):
// PreferenceDataStoreFactory.create. The stand-in store reads its file when first asked for its
// data and writes it after each update that changes it (a serialized map of each key's name to its
// value, not DataStore's protobuf; a missing or empty file is an empty store); an unreadable file
// is replaced through the corruption handler.
// Updates run one at a time.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object PreferenceDataStoreFactory {
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<Preferences> = object : DataStore<Preferences> {
        private val file by lazy(produceFile)
        private val state by lazy { MutableStateFlow(read()) }
        private val mutex = Mutex()
        override val data: Flow<Preferences> = flow { emitAll(state) }

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            mutex.withLock {
                val updated = transform(state.value).toPreferences()
                if (updated != state.value) write(updated)
                updated.also { state.value = it }
            }

        private fun read(): Preferences {
            if (!file.exists() || file.length() == 0L) return emptyPreferences()
            return try {
                @Suppress("UNCHECKED_CAST")
                val values = ObjectInputStream(file.inputStream()).use { it.readObject() } as Map<String, Any>
                MutablePreferences(values.mapKeysTo(HashMap()) { Preferences.Key<Any>(it.key) })
            } catch (e: Exception) {
                (corruptionHandler?.produceNewData?.invoke(e) ?: throw e).also(::write)
            }
        }

        private fun write(preferences: Preferences) {
            file.parentFile?.mkdirs()
            val written = File(file.path + ".tmp")
            ObjectOutputStream(written.outputStream()).use { it.writeObject(preferences.asMap().mapKeysTo(HashMap()) { it.key.name }) }
            check(written.renameTo(file)) { "Unable to rename $written to $file" }
        }
    }
}
