/*
 * Maps subscription tier numbers 0 to 5 to constants for proto3 encoding; 0,
 * SUBSCRIPTION_TIER_INVALID, is the identity value passed to the adapter, and Subscription omits
 * it when writing.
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

public enum class SubscriptionTier(
  override val `value`: Int,
) : WireEnum {
  SUBSCRIPTION_TIER_INVALID(0),
  SUBSCRIPTION_TIER_GROK_PRO(1),
  SUBSCRIPTION_TIER_X_BASIC(2),
  SUBSCRIPTION_TIER_X_PREMIUM(3),
  SUBSCRIPTION_TIER_X_PREMIUM_PLUS(4),
  SUBSCRIPTION_TIER_SUPER_GROK_PRO(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionTier> = object : EnumAdapter<SubscriptionTier>(
      SubscriptionTier::class,
      PROTO_3,
      SubscriptionTier.SUBSCRIPTION_TIER_INVALID
    ) {
      override fun fromValue(`value`: Int): SubscriptionTier? = SubscriptionTier.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SubscriptionTier? = when (`value`) {
      0 -> SUBSCRIPTION_TIER_INVALID
      1 -> SUBSCRIPTION_TIER_GROK_PRO
      2 -> SUBSCRIPTION_TIER_X_BASIC
      3 -> SUBSCRIPTION_TIER_X_PREMIUM
      4 -> SUBSCRIPTION_TIER_X_PREMIUM_PLUS
      5 -> SUBSCRIPTION_TIER_SUPER_GROK_PRO
      else -> null
    }
  }
}
