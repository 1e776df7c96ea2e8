package datetime

/** A time of day picked in the task form (the schedule's time). */
typealias TimeValue = kotlinx.datetime.LocalTime
