package app.grok.tasks

import kotlin.time.Duration
import kotlin.time.Instant
import pellevo_v2.TaskResultStatus

/** One run of a task as its view lists it: its title, when it was made, how long it took, how it ended. */
data class TaskInfo(
    val title: String,
    val created: Instant?,
    val due: Duration?,
    val status: TaskResultStatus,
)
