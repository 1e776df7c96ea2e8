package di

/** Binds an instance that exists before the user graph (the session, the user scope). */
typealias InstanceBinding = dagger.internal.InstanceFactory<*>
