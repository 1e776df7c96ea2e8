package app.time

import java.time.LocalDateTime

/** A point in local date-time. */
data class Timestamp(val value: LocalDateTime)
