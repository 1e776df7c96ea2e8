// Stands in for androidx.datastore:datastore-core (served by Google Maven only): the handler that
// replaces a store's unreadable file with what produceNewData gives.
package androidx.datastore.core.handlers

class ReplaceFileCorruptionHandler<T>(val produceNewData: (Exception) -> T)
