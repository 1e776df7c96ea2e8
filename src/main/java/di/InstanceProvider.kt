package di

import dagger.internal.InstanceFactory

/** Binds an instance that exists before the graph: get() always returns it. */
object InstanceProvider {
    fun <T : Any> of(instance: T): InstanceFactory<T> = InstanceFactory.create(instance) as InstanceFactory<T>
}
