package app.user.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The status of a Session. ConfirmationStatusAdapter maps wire values to these constants.
 */
enum class SessionStatus(
  override val value: Int,
) : WireEnum {
  INVALID_STATUS(0),
  PENDING(1),
  CONFIRMED(2),
  ;

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val ADAPTER: ProtoAdapter<SessionStatus> =
      ConfirmationStatusAdapter(SessionStatus::class, Syntax.PROTO_3, INVALID_STATUS) as ProtoAdapter<SessionStatus>
  }
}
