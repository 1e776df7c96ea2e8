package time

/** A duration in milliseconds, held so it can be read where it was made. */
class DurationHolder(val millis: Long)
