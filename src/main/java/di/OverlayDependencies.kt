package di

/** The task overlay factory's dependencies: the bindings of the task view's and the task editor's dependencies. */
class OverlayDependencies(
    @JvmField val contextProvider: Any?,
    @JvmField val stateStoreProvider: Any?,
)
