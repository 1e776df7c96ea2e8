package app.common

/** A binding that builds its value on get(). */
typealias Factory<T> = javax.inject.Provider<T>
