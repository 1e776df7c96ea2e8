package app.tasks.store

/** The tasks screen's name for the task overlay factory (a task opened from the list shows in that overlay). */
typealias TaskStoreFactory = G0.TaskOverlayComponentFactory
