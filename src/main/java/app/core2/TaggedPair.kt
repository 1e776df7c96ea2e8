package app.core2

/** Two values carried together: the primary one (e.g. a callback) and a secondary one. */
class TaggedPair<T>(
    val primary: T,
    val secondary: Any?,
)
