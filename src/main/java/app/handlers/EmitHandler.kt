package app.handlers

/** A suspending filter of a flow's values: true lets the value through. */
typealias EmitHandler = suspend (Any?) -> Boolean
