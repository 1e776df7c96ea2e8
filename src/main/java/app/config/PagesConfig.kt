package app.config

import app.tasks.source.TaskSource

/** What the tasks screen's pager is opened with: where it was opened from, and its new-task action. */
class PagesConfig(val taskSource: TaskSource, val onNewTask: () -> Unit)
