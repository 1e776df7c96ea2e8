package app.inject

/** A binding that yields its object on get(). */
typealias BaseProvider<T> = javax.inject.Provider<T>
