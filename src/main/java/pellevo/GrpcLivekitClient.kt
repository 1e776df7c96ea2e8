/*
 * Implements LivekitClient with one unary call. CreateToken builds a new GrpcCall on the shared
 * GrpcClient for each invocation, sending a CreateTokenRequest and decoding a CreateTokenResponse.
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

public class GrpcLivekitClient(
  private val client: GrpcClient,
) : LivekitClient {
  override fun CreateToken(): GrpcCall<CreateTokenRequest, CreateTokenResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Livekit/CreateToken",
      requestAdapter = CreateTokenRequest.ADAPTER,
      responseAdapter = CreateTokenResponse.ADAPTER
  ))
}
