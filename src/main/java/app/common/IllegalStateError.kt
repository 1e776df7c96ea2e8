package app.common

/** The first commit's unchecked error for a state the code does not expect (app.common2). */
typealias IllegalStateError = app.common2.IllegalStateError
