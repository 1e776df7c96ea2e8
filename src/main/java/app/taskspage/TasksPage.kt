package app.taskspage

import kotlinx.serialization.Serializable

/** The pages of the tasks screen. */
@Serializable
enum class TasksPage { Scheduled, Completed }
