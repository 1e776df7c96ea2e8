package requests

/** An argument resolved from [source] each time the request is made. */
class LazyPart(@JvmField val source: Source) : Part {
    fun interface Source {
        fun resolve(): Any?
    }
}
