package app.tasks

import app.adapter.ApiCallHelper
import app.grok.tasks.CardContent
import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions
import app.result.ApiResult
import app.task.ui.InternalState
import app.task.ui.TaskComponent
import common.GrokHelpers
import kotlinx.coroutines.flow.update
import pellevo_v2.GrokTasksClient
import pellevo_v2.TaskWithSchedule
import taskmodel.CompletedState
import taskmodel.PausedState
import taskmodel.UpcomingState

/**
 * The user's scheduled tasks on the tasks service: lists and saves them, loads a task's results
 * page by page and pauses or resumes its schedule, writing the outcome into the task view's state.
 */
class TaskRepository(private val client: GrokTasksClient, private val pageSize: Int = PAGE_SIZE) {
    /** Creates the task with its schedule; a failed call comes back as ApiResultError. */
    suspend fun save(
        title: String,
        prompt: String,
        recurrence: Recurrence,
        settings: TaskOptions,
    ): ApiResult<TaskWithSchedule> =
        ApiCallHelper.call(client, null, null, "createTask") { CreateTaskCall(title, prompt, recurrence, settings)(it) }

    /** The user's tasks as the task screens show them; a task whose schedule cannot be read is left out. */
    suspend fun tasks(): List<CardContent> =
        GetUserTasksCall()(client).tasks.mapNotNull { GrokHelpers.mapTaskWithSchedule(it, emptyList()) }.map {
            val state = it.state
            val card = CardContent(it.id, it.scheduleId, it.name, it.prompt, it.recurrence, it.options, state != PausedState)
            when (state) {
                is UpcomingState -> card.copy(status = GrokTaskStatus.Scheduled(state.nextRun.toEpochMilliseconds()))
                CompletedState -> card.copy(status = GrokTaskStatus.Completed)
                else -> card
            }
        }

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
            it.copy(
                task = if (done) it.task.copy(isActive = !pause, status = if (pause) GrokTaskStatus.Paused() else GrokTaskStatus.Scheduled(0L)) else it.task,
                isPausing = false,
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
