package taskdetail

import app.tasks.TaskRepository
import app.ui2.PermissionLauncher
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import taskform.TaskStateStore
import tasks.ThreeDependencies

/** The task detail (task editor) factory as the activity graph builds it: the tasks, the permission requester, the main context. */
fun TaskDetailComponentFactoryImpl(dependencies: ThreeDependencies) = TaskStateStore(
    (dependencies.first as Provider<*>).get() as TaskRepository,
    (dependencies.second as Provider<*>).get() as PermissionLauncher,
    (dependencies.third as Provider<*>).get() as CoroutineContext,
)
