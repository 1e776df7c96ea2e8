package app.inject

/** A binding whose get() gives an untyped object, cast by the caller. */
typealias ValueFactory = javax.inject.Provider<Any?>
