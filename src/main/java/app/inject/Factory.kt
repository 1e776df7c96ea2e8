package app.inject

/** A binding that builds its object on get(). */
typealias Factory<T> = dagger.internal.Factory<T>
