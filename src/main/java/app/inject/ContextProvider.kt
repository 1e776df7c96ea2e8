package app.inject

import dagger.internal.Factory

/** A binding of an instance that exists before the graph (the graph's context, scope, activity). */
typealias ContextProvider = Factory<*>

/** The bound instance. */
val Factory<*>.value: Any?
    get() = get()
