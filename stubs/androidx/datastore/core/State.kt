// Stands in for androidx.datastore:datastore-core's internal data states (served by Google Maven
// only): what a DataStore holds before, after and instead of a successful read.
package androidx.datastore.core

sealed class State<T>

/** Nothing read yet. */
object UnInitialized : State<Any>()

/** The last read's value. */
class Data<T>(val value: T) : State<T>()

/** The last read failed. */
class ReadException<T>(val readException: Throwable) : State<T>()

/** The store was closed. */
class Final<T> : State<T>()
