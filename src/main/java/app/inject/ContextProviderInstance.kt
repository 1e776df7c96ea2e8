package app.inject

import dagger.internal.InstanceFactory

/** The bound instance, under the name the repository factories read. */
val InstanceFactory<*>.instance: Any?
    get() = get()
