package app.tasks

import app.task.ui.InternalState
import app.task.ui.TaskComponent
import kotlinx.coroutines.flow.update
import pellevo_v2.GrokTasksClient

/**
 * Loads a task's results page by page and pauses or resumes its schedule, through the tasks
 * service, and writes the outcome into the task component's state.
 */
class TaskStateHolder(private val client: GrokTasksClient, private val pageSize: Int = PAGE_SIZE) {

    /**
     * Loads the page after [previous]'s results. The service returns the results in one list, so a
     * full page leaves a next page to load and a shorter one ends the list. A failed load keeps
     * the results and the next page, so it can be tried again.
     */
    suspend fun loadNextPage(component: TaskComponent, previous: InternalState<Any>) {
        val page = previous.nextPage ?: return
        val results = try {
            GetTaskResultsCall(previous.task.id, pageSize * (page + 1))(client).results
        } catch (e: Exception) {
            component.stateFlow.update { it.copy(isLoadingMore = false) }
            return
        }
        component.stateFlow.update {
            it.copy(
                results = results,
                nextPage = if (results.size >= pageSize * (page + 1)) page + 1 else null,
                isLoadingMore = false,
            )
        }
    }

    /**
     * Pauses the task's schedule when [pause] is true, else resumes it; on success the task's
     * active flag follows. The pausing flag is cleared either way.
     */
    suspend fun setPaused(component: TaskComponent, previous: InternalState<Any>, pause: Boolean) {
        val done = try {
            PauseTaskScheduleCall(previous.task.scheduleId, !pause)(client)
            true
        } catch (e: Exception) {
            false
        }
        component.stateFlow.update {
            it.copy(task = if (done) it.task.copy(isActive = !pause) else it.task, isPausing = false)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
