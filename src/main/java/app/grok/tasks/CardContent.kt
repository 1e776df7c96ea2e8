package app.grok.tasks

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
)
