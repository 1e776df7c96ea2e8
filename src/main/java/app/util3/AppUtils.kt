package app.util3

import java.util.TimeZone
import pellevo_v2.CreateTaskScheduleRequest
import pellevo_v2.TaskCadence

object AppUtils {
    /**
     * An enabled schedule in the current time zone, run at [time]; a dated schedule carries [date],
     * a weekly one [dayOfWeek] and a monthly one [dayOfMonth], in the request's two day slots as
     * util.AppUtils fills them.
     */
    fun createTaskSchedule(
        frequency: TaskCadence,
        time: String,
        date: String? = null,
        dayOfMonth: Int? = null,
        dayOfWeek: Int? = null,
    ): CreateTaskScheduleRequest =
        CreateTaskScheduleRequest(
            cadence = frequency,
            is_enabled = true,
            date = date,
            timezone = TimeZone.getDefault().id,
            delay_seconds = dayOfWeek,
            interval_seconds = dayOfMonth,
            time_of_day = time,
        )
}
