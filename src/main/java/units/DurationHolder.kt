package units

/** A duration, in milliseconds. */
data class DurationHolder(val millis: Long)
