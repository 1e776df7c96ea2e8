/*
 * Implements SettingsClient with two unary calls on the shared GrpcClient, both centred on the
 * UserSettings message.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Suppress
import kotlin.Unit

public class GrpcSettingsClient(
  private val client: GrpcClient,
) : SettingsClient {
  /**
   * Sends an empty request and receives UserSettings.
   */
  override fun GetUserSettings(): GrpcCall<Unit, UserSettings> = client.newCall(GrpcMethod(
      path = "/pellevo.Settings/GetUserSettings",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = UserSettings.ADAPTER
  ))

  /**
   * Sends a whole UserSettings message, and the empty reply decodes to Unit.
   */
  override fun UpdateUserSettings(): GrpcCall<UserSettings, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Settings/UpdateUserSettings",
      requestAdapter = UserSettings.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))
}
