package app.provider

/** A binding of any type, cast by the caller after get(). */
typealias ControllerProvider = javax.inject.Provider<*>
