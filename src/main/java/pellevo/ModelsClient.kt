/*
 * Declares a gRPC client with one call, GetModels, which takes a GetModelsRequest and yields a
 * GetModelsResponse.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Suppress

public interface ModelsClient : Service {
  public fun GetModels(): GrpcCall<GetModelsRequest, GetModelsResponse>
}
