/*
 * Requests the user's tasks with a default GetUserTasksRequest and returns the call's result.
 */
package app.tasks

import pellevo_v2.GetUserTasksRequest
import pellevo_v2.GrokTasksClient

class GetUserTasksCall {
    suspend operator fun invoke(client: GrokTasksClient) = client.GetUserTasks().execute(
        GetUserTasksRequest()
    )
}
