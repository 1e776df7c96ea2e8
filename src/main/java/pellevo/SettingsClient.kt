/*
 * Declares two gRPC calls: one returns a UserSettings for an empty request, the other sends a
 * UserSettings and returns nothing.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Suppress
import kotlin.Unit

public interface SettingsClient : Service {
  public fun GetUserSettings(): GrpcCall<Unit, UserSettings>

  public fun UpdateUserSettings(): GrpcCall<UserSettings, Unit>
}
