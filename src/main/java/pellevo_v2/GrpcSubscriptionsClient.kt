/*
 * Implements SubscriptionsClient over a GrpcClient. Each of its two methods pairs a path under
 * /pellevo_v2.Subscriptions with matching request and response adapters and asks the client for a
 * new GrpcCall.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import kotlin.Suppress

public class GrpcSubscriptionsClient(
  private val client: GrpcClient,
) : SubscriptionsClient {
  override fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.Subscriptions/GetSubscriptions",
      requestAdapter = GetSubscriptionsRequest.ADAPTER,
      responseAdapter = GetSubscriptionsResponse.ADAPTER
  ))

  override fun GetGoogleObfuscatedId(): GrpcCall<GetGoogleObfuscatedIdRequest, GetGoogleObfuscatedIdResponse> = client.newCall(GrpcMethod(
      path = "/pellevo_v2.Subscriptions/GetGoogleObfuscatedId",
      requestAdapter = GetGoogleObfuscatedIdRequest.ADAPTER,
      responseAdapter = GetGoogleObfuscatedIdResponse.ADAPTER
  ))
}
