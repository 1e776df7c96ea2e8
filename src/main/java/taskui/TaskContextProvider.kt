package taskui

import app.tasks.TaskStateHolder
import kotlin.coroutines.CoroutineContext

/** What the task overlay's task view is built with: the task loader and the context it runs in. */
class TaskContextProvider(
    val stateHolder: TaskStateHolder,
    val appScope: CoroutineContext,
)
