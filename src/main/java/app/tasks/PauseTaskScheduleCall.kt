/*
 * Sets whether a task schedule is paused by inverting active, so active true sends paused false,
 * and the call's result is discarded.
 */
package app.tasks

import pellevo_v2.GrokTasksClient
import pellevo_v2.PauseTaskScheduleRequest

class PauseTaskScheduleCall(
    private val scheduleId: String,
    private val active: Boolean
) {
    suspend operator fun invoke(client: GrokTasksClient) {
        client.PauseTaskSchedule().execute(
            PauseTaskScheduleRequest(
                id = scheduleId,
                paused = !active
            )
        )
    }
}
