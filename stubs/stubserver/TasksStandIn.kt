// Stands in for the app's servers: the scheduled tasks of pellevo_v2.GrokTasks (create, list, results,
// pause), written from the app's own callers and Wire messages; state in memory only. Tasks are stored and
// never run, so a task has no results. The user's tasks are the caller's own (each task kept with the user who made it).
package stubserver

import com.squareup.wire.ProtoAdapter
import pellevo_v2.CreateTaskRequest
import pellevo_v2.GetTaskResultsResponse
import pellevo_v2.GetUserTasksRequest
import pellevo_v2.GetUserTasksResponse
import pellevo_v2.PauseTaskScheduleRequest
import pellevo_v2.Task
import pellevo_v2.TaskSchedule
import pellevo_v2.TaskWithSchedule
import pellevo_v2.getTaskResultsRequest
import okhttp3.Headers
import java.time.Instant
import java.util.UUID

/** [callerOf] names the user a request comes from. */
class TasksStandIn(private val callerOf: (Headers) -> String) {
    private val tasks = LinkedHashMap<String, TaskWithSchedule>()
    private val owners = HashMap<String, String>()

    fun register(routes: GrpcRoutes) {
        routes.unary("/pellevo_v2.GrokTasks/CreateTask", CreateTaskRequest.ADAPTER, TaskWithSchedule.ADAPTER) { request, headers ->
            val schedule = request.schedule?.let {
                TaskSchedule(
                    schedule_id = UUID.randomUUID().toString(), is_enabled = it.is_enabled, time_of_day = it.time_of_day.orEmpty(),
                    task_cadence = it.cadence, next_run = Instant.now().plusSeconds(3600), day_of_year = it.date,
                )
            }
            val task = TaskWithSchedule(
                task = Task(task_id = UUID.randomUUID().toString(), is_active = schedule?.is_enabled == true, name = request.name, prompt = request.text),
                schedules = listOfNotNull(schedule),
            )
            tasks[task.task!!.task_id] = task
            owners[task.task!!.task_id] = callerOf(headers)
            task
        }
        routes.unary("/pellevo_v2.GrokTasks/GetUserTasks", GetUserTasksRequest.ADAPTER, GetUserTasksResponse.ADAPTER) { _, headers ->
            GetUserTasksResponse(tasks = tasks.values.filter { owners[it.task?.task_id] == callerOf(headers) })
        }
        routes.unary("/pellevo_v2.GrokTasks/GetTaskResults", getTaskResultsRequest.ADAPTER, GetTaskResultsResponse.ADAPTER) { request, _ ->
            if (request.taskId !in tasks) throw GrpcFailure.notFound("task ${request.taskId}")
            GetTaskResultsResponse(results = emptyList())
        }
        routes.unary("/pellevo_v2.GrokTasks/PauseTaskSchedule", PauseTaskScheduleRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            val (id, task) = tasks.entries.firstOrNull { e -> e.value.schedules.any { it.schedule_id == request.id } }
                ?.toPair() ?: throw GrpcFailure.notFound("schedule ${request.id}")
            val schedules = task.schedules.map { if (it.schedule_id == request.id) it.copy(is_enabled = !request.paused) else it }
            tasks[id] = task.copy(task = task.task?.copy(is_active = schedules.any { it.is_enabled }), schedules = schedules)
            Unit
        }
    }
}
