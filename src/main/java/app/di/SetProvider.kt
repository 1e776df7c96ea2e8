package app.di

/** A multibound set binding. */
typealias SetProvider<T> = di.SetProvider<T>
