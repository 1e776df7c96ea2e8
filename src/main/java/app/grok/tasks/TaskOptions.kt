package app.grok.tasks

import kotlinx.serialization.Serializable

/** The model mode a task runs in; the create request maps it by position. */
enum class TaskMode { BASIC, THINK, DEEPSEARCH, IMAGEGEN }

/** How a task runs and how its results are announced. */
@Serializable
data class TaskOptions(
    val mode: TaskMode,
    val requestNotifications: Boolean,
    val enableHaptics: Boolean,
) {
    /** Results are announced in the app (and the notification permission asked for). */
    val appNotify: Boolean
        get() = requestNotifications

    /** Results are also sent by email. */
    val emailNotify: Boolean
        get() = enableHaptics
}
