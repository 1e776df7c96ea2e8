package info

import app.tasks.TaskStateHolder
import deps.TwoDependencies
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import taskui.TaskContextProvider

/** The task info (task view) factory as the activity graph builds it: the tasks repository and the main context. */
fun InfoComponentFactoryImpl(dependencies: TwoDependencies) = TaskContextProvider(
    (dependencies.first as Provider<*>).get() as TaskStateHolder,
    (dependencies.second as Provider<*>).get() as CoroutineContext,
)
