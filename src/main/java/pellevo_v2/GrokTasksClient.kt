/*
 * Declares four RPCs, each as a factory returning a GrpcCall typed by its request message and its
 * response; Unit marks a call whose response carries no content.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Suppress
import kotlin.Unit

public interface GrokTasksClient : Service {
  public fun CreateTask(): GrpcCall<CreateTaskRequest, TaskWithSchedule>

  public fun GetTaskResults(): GrpcCall<getTaskResultsRequest, GetTaskResultsResponse>

  public fun GetUserTasks(): GrpcCall<GetUserTasksRequest, GetUserTasksResponse>

  public fun PauseTaskSchedule(): GrpcCall<PauseTaskScheduleRequest, Unit>
}
