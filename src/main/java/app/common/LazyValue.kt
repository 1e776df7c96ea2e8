package app.common

/** A value computed once on first read. */
typealias LazyValue = Lazy<Any?>
