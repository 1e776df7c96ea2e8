package app.task.overlay

import G0.TaskOverlayComponent
import app.task.form.TaskUpsertComponent

/** The task overlay showing the task editor. */
class TaskUpsertOverlayChild(val component: TaskUpsertComponent) : TaskOverlayComponent.Child
