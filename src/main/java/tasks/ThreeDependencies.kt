package tasks

import javax.inject.Provider

/** Three dependency providers, in the order the factory that takes them reads them. */
class ThreeDependencies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) {
    /** The tasks factory's three, by the names its page builder reads them: the tasks repository, the main context, the task overlay factory. */
    val repositoryProvider: Provider<*> get() = first as Provider<*>
    val contextProvider: Provider<*> get() = second as Provider<*>
    val storeFactory: Provider<*> get() = third as Provider<*>
}
