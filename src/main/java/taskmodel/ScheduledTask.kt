package taskmodel

import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions

/** A task with its chosen schedule, as a conversation started by that task shows it. */
data class ScheduledTask(
    val id: String,
    val scheduleId: String,
    val name: String,
    val prompt: String,
    val recurrence: Recurrence,
    val state: TaskState,
    val options: TaskOptions,
)
