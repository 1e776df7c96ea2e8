/*
 * Maps subscription status numbers 0 to 2 to constants for proto3 encoding, with
 * SUBSCRIPTION_STATUS_INVALID at 0 as the adapter's identity value. Any other number gives null
 * from fromValue, which the adapter reports as a missing constant; Subscription's decoder then
 * keeps that number as an unknown field.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.JvmStatic
import kotlin.Int
import kotlin.Suppress

public enum class SubscriptionStatus(
  override val `value`: Int,
) : WireEnum {
  SUBSCRIPTION_STATUS_INVALID(0),
  SUBSCRIPTION_STATUS_ACTIVE(1),
  SUBSCRIPTION_STATUS_INACTIVE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionStatus> = object : EnumAdapter<SubscriptionStatus>(
      SubscriptionStatus::class,
      PROTO_3,
      SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID
    ) {
      override fun fromValue(`value`: Int): SubscriptionStatus? = SubscriptionStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionStatus? = when (`value`) {
      0 -> SUBSCRIPTION_STATUS_INVALID
      1 -> SUBSCRIPTION_STATUS_ACTIVE
      2 -> SUBSCRIPTION_STATUS_INACTIVE
      else -> null
    }
  }
}
