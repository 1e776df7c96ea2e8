package app.tasks

/** The task view's name for the tasks repository (one binding serves the task view, editor and list). */
typealias TaskStateHolder = TaskRepository
