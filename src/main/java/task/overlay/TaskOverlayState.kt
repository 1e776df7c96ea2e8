package task.overlay

import app.grok.tasks.CardContent

/** What a tasks page shows: the user's tasks, empty until they are loaded. */
data class TaskOverlayState(val tasks: List<CardContent>)
