// Stands in for androidx.datastore:datastore-core (served by Google Maven only): the DataStore
// interface, with the members the code calls.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
