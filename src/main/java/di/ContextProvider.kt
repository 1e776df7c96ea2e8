package di

import dagger.internal.InstanceFactory

/** A binding of an instance that exists before the graph (the graph's context, the app scope). */
typealias ContextProvider = InstanceFactory<*>

/** The bound instance. */
val InstanceFactory<*>.instance: Any?
    get() = get()
