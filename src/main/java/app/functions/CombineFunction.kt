package app.functions

/** Combines the latest values of three flows, in the flows' order. */
typealias CombineFunction = suspend (Any?, Any?, Any?) -> Any?
