package app.operators

/** One step applied to each value of a state flow; its result goes downstream. */
typealias OperatorStep = suspend (Any?) -> Any?
