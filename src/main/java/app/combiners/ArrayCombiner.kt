package app.combiners

/** Combines the latest values of several flows, given as one array in the flows' order. */
typealias ArrayCombiner = suspend (Array<Any?>) -> Any?
