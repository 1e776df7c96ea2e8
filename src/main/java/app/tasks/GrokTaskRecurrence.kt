/*
 * Models when a task repeats as a serializable sealed hierarchy in which each case pairs a time of
 * day with its own anchor, and exposes each case's generated serializer as a named object.
 */
package app.tasks

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** When a task runs again, as the tasks screens save it. */
@Serializable
sealed class GrokTaskRecurrence {
    /**
     * Every case carries a time of day, so callers can read it without matching on the case.
     */
    abstract val time: LocalTime

    @Serializable
    data class Daily(override val time: LocalTime) : GrokTaskRecurrence()

    @Serializable
    data class Monthly(val dayOfMonth: Int, override val time: LocalTime) : GrokTaskRecurrence()

    @Serializable
    data class Once(val date: LocalDate, override val time: LocalTime) : GrokTaskRecurrence()

    @Serializable
    data class Weekly(val day: DayOfWeek, override val time: LocalTime) : GrokTaskRecurrence()

    @Serializable
    data class Yearly(val date: LocalDate, override val time: LocalTime) : GrokTaskRecurrence()
}

/**
 * These objects delegate to the generated serializers so that each case's serializer can be
 * referenced by name.
 */
object DailyRecurrenceSerializer : KSerializer<GrokTaskRecurrence.Daily> by GrokTaskRecurrence.Daily.serializer()

object MonthlyRecurrenceSerializer : KSerializer<GrokTaskRecurrence.Monthly> by GrokTaskRecurrence.Monthly.serializer()

object OnceRecurrenceSerializer : KSerializer<GrokTaskRecurrence.Once> by GrokTaskRecurrence.Once.serializer()

object WeeklyRecurrenceSerializer : KSerializer<GrokTaskRecurrence.Weekly> by GrokTaskRecurrence.Weekly.serializer()

object YearlyRecurrenceSerializer : KSerializer<GrokTaskRecurrence.Yearly> by GrokTaskRecurrence.Yearly.serializer()
