package adapter

/** Hands a component factory to a factory that builds on it (the task sheet on the tasks factory). */
class FactoryAdapter(
    @JvmField val factory: Any?,
)
