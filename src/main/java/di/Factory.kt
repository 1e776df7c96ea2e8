package di

/** A binding whose get() builds or returns its object. */
typealias Factory = javax.inject.Provider<*>
