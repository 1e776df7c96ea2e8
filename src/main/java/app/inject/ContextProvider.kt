package app.inject

import dagger.internal.InstanceFactory

/** A binding of an instance that exists before the graph (the graph's context, scope, activity). */
typealias ContextProvider = InstanceFactory<*>

/** The bound instance. */
val InstanceFactory<*>.value: Any?
    get() = get()
