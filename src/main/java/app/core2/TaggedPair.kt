package app.core2

/** Two values carried together: the primary one (e.g. a callback) and a secondary one. */
class TaggedPair<T>(
    val primary: T,
    val secondary: Any?,
) {
    /** The pair as a merged lambda builds it, [kind] naming its use. */
    constructor(kind: Int, primary: T, secondary: Any?) : this(primary, secondary)
}
