package taskform

import app.cache.ResultCache
import app.tasks.TaskRepository
import app.ui2.PermissionLauncher
import kotlin.coroutines.CoroutineContext

/** What the task overlay's task form is built with. */
class TaskStateStore(
    val taskRepository: TaskRepository,
    val preferences: ResultCache,
    val permissionRequester: PermissionLauncher,
    val mainContext: CoroutineContext,
)
