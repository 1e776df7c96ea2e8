package style

/** An error a screen shows once, as its saver writes it: [value] is its message. */
data class ErrorEffect(val value: String) : java.io.Serializable
