/*
 * Requests the results of one task with the given page size through the tasks client and returns
 * the call's result.
 */
package app.tasks

import pellevo_v2.GrokTasksClient
import pellevo_v2.getTaskResultsRequest

class GetTaskResultsCall(private val taskId: String, private val pageSize: Int) {
    suspend operator fun invoke(client: GrokTasksClient) = client.GetTaskResults().execute(
        request = getTaskResultsRequest(
            taskId = taskId,
            pageSize = pageSize
        )
    )
}
