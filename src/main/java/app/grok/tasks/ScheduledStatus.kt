package app.grok.tasks

import app.tasks.GrokTaskStatus

/** The status the task view's schedule controls cross-fade to. */
data class ScheduledStatus(val status: GrokTaskStatus)
