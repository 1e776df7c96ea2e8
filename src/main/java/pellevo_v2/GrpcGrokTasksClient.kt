/*
 * Implements GrokTasksClient on top of a GrpcClient. Each method builds a GrpcMethod that pairs a
 * service path with the request and response ADAPTERs and asks the client for a new call. The call
 * is then executed by the caller, and the adapters encode the request and decode the reply.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Suppress
import kotlin.Unit

public class GrpcGrokTasksClient(
  private val client: GrpcClient,
) : GrokTasksClient {
  /**
   * The path string has the form /package.Service/Method and must match the server's routing
   * exactly.
   */
  override fun CreateTask(): GrpcCall<CreateTaskRequest, TaskWithSchedule> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.GrokTasks/CreateTask",
      requestAdapter = CreateTaskRequest.ADAPTER,
      responseAdapter = TaskWithSchedule.ADAPTER
  ))

  override fun GetTaskResults(): GrpcCall<getTaskResultsRequest, GetTaskResultsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.GrokTasks/GetTaskResults",
      requestAdapter = getTaskResultsRequest.ADAPTER,
      responseAdapter = GetTaskResultsResponse.ADAPTER
  ))

  override fun GetUserTasks(): GrpcCall<GetUserTasksRequest, GetUserTasksResponse> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.GrokTasks/GetUserTasks",
      requestAdapter = GetUserTasksRequest.ADAPTER,
      responseAdapter = GetUserTasksResponse.ADAPTER
  ))

  /**
   * ProtoAdapter.EMPTY decodes the empty response body into Unit, so callers get no data back.
   */
  override fun PauseTaskSchedule(): GrpcCall<PauseTaskScheduleRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.GrokTasks/PauseTaskSchedule",
      requestAdapter = PauseTaskScheduleRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))
}
