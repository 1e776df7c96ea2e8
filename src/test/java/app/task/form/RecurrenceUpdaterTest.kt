/*
 * Drives RecurrenceUpdater with a callback that records each edit it gets. Text that is not a
 * number sends nothing. A number sends the schedule with that interval. A new time rebuilds a
 * daily schedule.
 */
package app.task.form

import app.grok.tasks.DailyTaskSchedule
import app.grok.tasks.IntervalRecurrence
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RecurrenceUpdaterTest {
    private val edits = mutableListOf<Any?>()
    private val callback: (Any?) -> Any? = { edits += it }

    @Test
    fun intervalThatIsNoNumberKeepsTheCurrentInterval() {
        val monthly = IntervalRecurrence(LocalTime(8, 0), 3)
        // "x" does not parse as a number, so no edit reaches the callback.
        RecurrenceUpdater(callback, monthly, 2).invoke("x")
        assertTrue(edits.isEmpty())

        // "15" parses, so exactly one edit is sent: the same recurrence with interval 15 and its
        // 08:00 time kept.
        RecurrenceUpdater(callback, monthly, 2).invoke("15")
        assertEquals(listOf(monthly.copy(interval = 15)), edits)
    }

    @Test
    fun newTimeRebuildsADailySchedule() {
        RecurrenceUpdater(callback, DailyTaskSchedule(LocalTime(8, 0)), 4).invoke(LocalTime(21, 30))
        assertEquals(listOf(DailyTaskSchedule(LocalTime(21, 30))), edits)
    }
}
