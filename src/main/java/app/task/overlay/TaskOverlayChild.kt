package app.task.overlay

import G0.TaskOverlayComponent
import app.task.ui.TaskComponent

/** The task overlay showing a task's view. */
class TaskOverlayChild(val component: TaskComponent) : TaskOverlayComponent.Child
