package deps

/** Four dependency providers, in the order the factory that takes them reads them. */
class FourDependencies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
)
