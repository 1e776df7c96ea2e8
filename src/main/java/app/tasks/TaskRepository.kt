package app.tasks

import app.adapter.ApiCallHelper
import app.grok.tasks.Recurrence
import app.grok.tasks.TaskOptions
import app.result.ApiResult
import pellevo_v2.GrokTasksClient
import pellevo_v2.TaskWithSchedule

/** Saves scheduled tasks through the tasks service. */
class TaskRepository(private val client: GrokTasksClient) {
    /** Creates the task with its schedule; a failed call comes back as ApiResultError. */
    suspend fun save(
        title: String,
        prompt: String,
        recurrence: Recurrence,
        settings: TaskOptions,
    ): ApiResult<TaskWithSchedule> =
        ApiCallHelper.call(client, null, null, "createTask") { CreateTaskCall(title, prompt, recurrence, settings)(it) }
}
