package app.inject

/** A provider of one binding of the graph. */
typealias ControllerProvider = javax.inject.Provider<*>
