package requests

/** One argument of a request: known now, or resolved when the request is made. */
sealed interface Part
