package app.common

/** A state the code does not expect, or a failure it cannot recover from. */
class IllegalStateError(message: String? = null, cause: Throwable? = null) : IllegalStateException(message, cause)
