package app.mappers

/** A suspending mapping of each value of a flow. */
typealias EmitMapper = suspend (Any?) -> Any?
