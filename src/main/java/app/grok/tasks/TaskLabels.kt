package app.grok.tasks

import androidx.compose.runtime.Composer
import app.tasks.GrokTaskStatus
import java.text.DateFormat
import java.util.Date

/** The task's schedule in words, for example "Daily at 07:05" or "Weekly on Monday at 07:05". */
fun scheduleLabel(schedule: Recurrence, composer: Composer): String {
    val time = TaskFormatting.formatHourMinute(schedule.time)
    return when (schedule) {
        is DailyTaskSchedule -> "Daily at $time"
        is WeeklyRecurrence -> "Weekly on ${schedule.day.name.lowercase().replaceFirstChar { it.uppercase() }} at $time"
        is IntervalRecurrence -> "Monthly on day ${schedule.interval} at $time"
        is AnnualTaskSchedule -> "Yearly on ${schedule.date.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${schedule.date.day} at $time"
        is OnceRecurrence -> "Once on ${TaskFormatting.formatWithFormatter(schedule.date)} at $time"
    }
}

/**
 * The task's status in words. A scheduled task names its next run when [showNextRun] is set and
 * the run time is known; otherwise it is only "Scheduled".
 */
fun statusLabel(status: GrokTaskStatus, showNextRun: Boolean, composer: Composer, changed: Int): String =
    when (status) {
        GrokTaskStatus.Archived -> "Archived"
        GrokTaskStatus.Completed -> "Completed"
        is GrokTaskStatus.Paused -> "Paused"
        is GrokTaskStatus.Scheduled ->
            if (showNextRun && status.nextRunMillis > 0) {
                "Next run " + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(status.nextRunMillis))
            } else {
                "Scheduled"
            }
    }
