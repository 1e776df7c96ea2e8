package app.grok.tasks

/** What a task's run produced. */
sealed interface TaskOutput

/** A run's text answer. */
data class TextTaskOutput(val text: String) : TaskOutput
