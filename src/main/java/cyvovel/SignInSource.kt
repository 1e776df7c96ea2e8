/*
 * Lists where a sign-in came from as a Wire enum. Its only constant is APPLE_UNKNOWN at 0, the
 * proto3 default and the adapter's identity value. ADAPTER turns wire numbers into constants
 * through fromValue.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package cyvovel

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.JvmStatic
import kotlin.Int
import kotlin.Suppress

public enum class SignInSource(
  override val `value`: Int,
) : WireEnum {
  APPLE_UNKNOWN(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SignInSource> = object : EnumAdapter<SignInSource>(
      SignInSource::class,
      PROTO_3,
      SignInSource.APPLE_UNKNOWN
    ) {
      // Leaves the mapping to the companion's fromValue, so the adapter and Java callers share one
      // table.
      override fun fromValue(`value`: Int): SignInSource? = SignInSource.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): SignInSource? = when (`value`) {
      // Any number but 0 gives null, since 0 is the only value defined.
      0 -> APPLE_UNKNOWN
      else -> null
    }
  }
}
