/*
 * Defines the three response states, with wire numbers 0 to 2, and an adapter that converts them
 * to and from those numbers under proto3 rules.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.JvmStatic
import kotlin.Int
import kotlin.Suppress

public enum class ResponseStatus(
  override val `value`: Int,
) : WireEnum {
  RESPONSE_STATUS_UNSPECIFIED(0),
  RESPONSE_STATUS_ACTIVE(1),
  RESPONSE_STATUS_COMPLETE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseStatus> = object : EnumAdapter<ResponseStatus>(
      ResponseStatus::class,
      PROTO_3,
      ResponseStatus.RESPONSE_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ResponseStatus? = ResponseStatus.fromValue(`value`)
    }

    /**
     * Any number other than 0, 1 or 2 gives null. The adapter's fromValue forwards here, so both
     * stay in step through this one when.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ResponseStatus? = when (`value`) {
      0 -> RESPONSE_STATUS_UNSPECIFIED
      1 -> RESPONSE_STATUS_ACTIVE
      2 -> RESPONSE_STATUS_COMPLETE
      else -> null
    }
  }
}
