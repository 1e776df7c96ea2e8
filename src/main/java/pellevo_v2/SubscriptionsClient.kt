/*
 * Declares two gRPC calls on a Wire Service, each returning a GrpcCall typed by its request and
 * response messages.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Suppress

public interface SubscriptionsClient : Service {
  public fun GetSubscriptions(): GrpcCall<GetSubscriptionsRequest, GetSubscriptionsResponse>

  public fun GetGoogleObfuscatedId(): GrpcCall<GetGoogleObfuscatedIdRequest, GetGoogleObfuscatedIdResponse>
}
