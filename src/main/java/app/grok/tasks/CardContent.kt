package app.grok.tasks

import app.tasks.GrokTaskStatus
import kotlinx.serialization.Serializable

/**
 * A scheduled task as the task screens show it: its ids, what it asks, when it runs and how.
 * [scheduleId] names the schedule that pausing switches; [isActive] is whether it is running.
 */
@Serializable
data class CardContent(
    val id: String,
    val scheduleId: String,
    val title: String,
    val prompt: String,
    val recurrence: Recurrence,
    val settings: TaskOptions,
    val isActive: Boolean,
    /** Where the task stands; without a next run time from the service, an active one is scheduled at 0. */
    val status: GrokTaskStatus = if (isActive) GrokTaskStatus.Scheduled(0L) else GrokTaskStatus.Paused(),
) {
    /** When the task runs: its recurrence. */
    val schedule: Recurrence
        get() = recurrence
}
