package app.grok.tasks

/** Whether the tasks feature (and with it the conversation details the history shows) is on for this user. */
fun interface TasksEnabledChecker {
    suspend fun isEnabled(): Boolean
}
