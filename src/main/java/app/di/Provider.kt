package app.di

/** A binding that yields its object on get(). */
typealias Provider<T> = javax.inject.Provider<T>
