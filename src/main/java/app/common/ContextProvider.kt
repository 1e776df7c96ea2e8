package app.common

/** A binding read with get() whose value the reader casts (the context, the user scope). */
typealias ContextProvider = javax.inject.Provider<*>
