package app.grok.tasks

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.DayOfWeekSerializer
import kotlinx.serialization.Serializable

/** When a scheduled task runs; every kind runs at a time of day. */
@Serializable
sealed interface Recurrence {
    val time: LocalTime
}

/** Runs once, on [date]. */
@Serializable
data class OnceRecurrence(override val time: LocalTime, val date: LocalDate) : Recurrence

/** Runs every day. */
@Serializable
data class DailyTaskSchedule(val atTime: LocalTime) : Recurrence {
    override val time: LocalTime
        get() = atTime
}

/** Runs every week on [days]. */
@Serializable
data class WeeklyRecurrence(
    override val time: LocalTime,
    @Serializable(with = DayOfWeekSerializer::class) val days: DayOfWeek,
) : Recurrence {
    /** The weekday, as the create request reads it. */
    val day: DayOfWeek
        get() = days
}

/** Runs every month; [interval] is the day of the month. */
@Serializable
data class IntervalRecurrence(override val time: LocalTime, val interval: Int) : Recurrence

/** Runs every year on [date]'s day. */
@Serializable
data class AnnualTaskSchedule(override val time: LocalTime, val date: LocalDate) : Recurrence
