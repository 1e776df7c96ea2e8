package taskui

import app.tasks.TaskStateHolder
import kotlin.coroutines.CoroutineContext

/** What the task overlay gives a task's view: the task pages and the context it runs in. */
class TaskContextProvider(
    val stateHolder: TaskStateHolder,
    val coroutineContext: CoroutineContext,
)
