/*
 * Implements ModelsClient with one unary call. GetModels makes a new GrpcCall on the shared
 * GrpcClient each time, sending GetModelsRequest and decoding GetModelsResponse.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import kotlin.Suppress

public class GrpcModelsClient(
  private val client: GrpcClient,
) : ModelsClient {
  override fun GetModels(): GrpcCall<GetModelsRequest, GetModelsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Models/GetModels",
      requestAdapter = GetModelsRequest.ADAPTER,
      responseAdapter = GetModelsResponse.ADAPTER
  ))
}
