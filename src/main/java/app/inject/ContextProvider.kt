package app.inject

import javax.inject.Provider

/** A binding of an instance that exists before the graph (the graph's context, scope, activity). */
typealias ContextProvider = Provider<*>

/** The bound instance. */
val Provider<*>.value: Any?
    get() = get()
