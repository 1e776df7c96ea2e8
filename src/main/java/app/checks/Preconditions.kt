package app.checks

object Preconditions {
    /** Throws IllegalStateException with message; the drag paths call it when a check fails. */
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)


    /** Throws IllegalArgumentException with message (a failed requirement). */
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
