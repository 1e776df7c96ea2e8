package history

import G0.DefaultTaskOverlayComponent
import javax.inject.Provider
import taskform.TaskStateStore
import taskui.TaskContextProvider

/** The task overlay's parts under the names the adapter's kind 1 reads them by. */
internal class OverlayCallbacks(val scope: Any?)

internal class TaskViewBindings(private val parts: TaskContextProvider) {
    val factory get() = this
    val repositoryProvider = Provider { parts.stateHolder }
    val coroutineContextProvider = Provider { parts.coroutineContext }
}

internal class TaskEditorBindings(private val parts: TaskStateStore) {
    val factory get() = this
    val dependencyProvider = Provider { parts.taskRepository }
    val instanceFactory = Provider { parts.permissionRequester }
    val coroutineContextProvider = Provider { parts.mainContext }
}

/** What the task view's node keeps as its callbacks: the overlay's factory context (its owner's callbacks). */
internal val DefaultTaskOverlayComponent.dependencies get() = OverlayCallbacks(factoryContext)
internal val DefaultTaskOverlayComponent.storeFactory get() = TaskViewBindings(contextProvider)
internal val DefaultTaskOverlayComponent.upsertFactory get() = TaskEditorBindings(stateStore)
