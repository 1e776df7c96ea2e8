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

/**
 * The platform and provider of a sign-in. UNSPECIFIED and UNKNOWN are aliases of 0, the default
 * that is never written (OAuthRequest names it UNSPECIFIED, IdentityTokenResponse UNKNOWN).
 */
public enum class ClientPlatform(
  override val `value`: Int,
) : WireEnum {
  UNSPECIFIED(0),
  UNKNOWN(0),
  GOOGLE_ANDROID(1),
  X_ANDROID(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientPlatform> = object : EnumAdapter<ClientPlatform>(
      ClientPlatform::class,
      PROTO_3,
      ClientPlatform.UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ClientPlatform? = ClientPlatform.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ClientPlatform? = when (`value`) {
      0 -> UNSPECIFIED
      1 -> GOOGLE_ANDROID
      2 -> X_ANDROID
      else -> null
    }
  }
}
