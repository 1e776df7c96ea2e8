package app.functions

/** A merged composable lambda of four untyped arguments (receiver or values, composer, changed flags). */
typealias ComposeLambda = (Any?, Any?, Any?, Any?) -> Any?
