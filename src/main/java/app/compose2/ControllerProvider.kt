package app.compose2

/** A binding read with get() whose value the reader casts. */
typealias ControllerProvider = javax.inject.Provider<*>
