package app.tasks.actions

import app.tasks.source.TaskSource

/** A tasks page's callbacks: where the screen was opened from, and [onNewTask], the screen's new-task action. */
class TaskActionBinding(val kind: Int, val source: TaskSource, val onNewTask: () -> Unit)
