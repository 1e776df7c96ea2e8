package preconditions

/** Throws an [IllegalArgumentException] with [message]. */
fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
