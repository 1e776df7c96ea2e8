package errors

/** Failed checks of the layout code. */
object ErrorReporter {
    /** Throws IllegalStateException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
