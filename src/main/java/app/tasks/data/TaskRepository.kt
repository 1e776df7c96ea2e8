package app.tasks.data

/** The tasks screen's name for the tasks repository. */
typealias TaskRepository = app.tasks.TaskRepository
