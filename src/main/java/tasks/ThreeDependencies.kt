package tasks

/** Three dependency providers, in the order the factory that takes them reads them. */
class ThreeDependencies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
)
