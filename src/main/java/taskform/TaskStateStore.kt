package taskform

import app.tasks.TaskRepository
import app.ui2.PermissionLauncher
import kotlin.coroutines.CoroutineContext

/** What the task overlay gives the task editor: the tasks, the permission requester and the main context. */
class TaskStateStore(
    val taskRepository: TaskRepository,
    val permissionRequester: PermissionLauncher,
    val mainContext: CoroutineContext,
)
