/*
 * Turns one edited form value into an updated Recurrence and passes it to callback. The index
 * fixed at construction decides which field obj fills and which Recurrence subtype recurrence must
 * be. Both casts throw ClassCastException when the index and the subtype do not match, so a wrong
 * pairing fails instead of calling back. invoke always returns Unit, whether or not callback ran.
 */
package app.task.form

import app.grok.tasks.AnnualTaskSchedule
import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.IntervalRecurrence
import app.grok.tasks.OnceRecurrence
import app.grok.tasks.Recurrence
import app.grok.tasks.WeeklyRecurrence
import kotlinx.datetime.LocalDate as DateValue
import kotlinx.datetime.DayOfWeek as DaysValue
import kotlinx.datetime.LocalTime as TimeValue
import parsing.NumberParsing

// Applies an edited field to the current recurrence and passes the copy on; [index] selects the field.
class RecurrenceUpdater(
    val callback: Function1<Any?, Any?>,
    val recurrence: Recurrence,
    val index: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> {
                callback.invoke((recurrence as OnceRecurrence).copy(date = obj as DateValue))
                return Unit
            }
            1 -> {
                val days = obj as DaysValue
                callback.invoke((recurrence as WeeklyRecurrence).copy(days = days))
                return Unit
            }
            2 -> {
                // When NumberParsing returns null, callback is skipped and the recurrence keeps
                // its previous interval.
                val number = NumberParsing.parseIntOrNull(obj as String)
                if (number != null) {
                    callback.invoke((recurrence as IntervalRecurrence).copy(interval = number))
                }
                return Unit
            }
            3 -> {
                callback.invoke((recurrence as AnnualTaskSchedule).copy(date = obj as DateValue))
                return Unit
            }
            else -> {
                // Every index above 3 edits the time, so obj must be a TimeValue whatever the
                // recurrence's type.
                val time = obj as TimeValue
                val recurrence = this.recurrence
                // DailyTaskSchedule is rebuilt from the time alone rather than copied. A
                // Recurrence that matches none of these five branches gets no callback.
                when (recurrence) {
                    is OnceRecurrence -> callback.invoke(recurrence.copy(time = time))
                    is DailyTaskSchedule -> callback.invoke(DailyTaskSchedule(time))
                    is WeeklyRecurrence -> callback.invoke(recurrence.copy(time = time))
                    is IntervalRecurrence -> callback.invoke(recurrence.copy(time = time))
                    is AnnualTaskSchedule -> callback.invoke(recurrence.copy(time = time))
                }
                return Unit
            }
        }
    }
}
