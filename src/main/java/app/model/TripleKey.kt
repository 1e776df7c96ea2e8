package app.model

/** A key made of three parts. */
typealias TripleKey = Triple<Any?, Any?, Any?>
