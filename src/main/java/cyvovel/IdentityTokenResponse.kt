/*
 * Holds an identity token together with its provider and optional profile strings as a proto3
 * message. Provider and token are always set, while email, given name, family name and apple user
 * id use null to mean absent. Wire encoding lives in IdentityTokenResponseAdapter, which the
 * companion exposes as ADAPTER. equals, hashCode and toString all treat null and present values as
 * distinct.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class IdentityTokenResponse(
  public val provider: ClientPlatform,
  public val identityToken: String,
  public val email: String? = null,
  public val givenName: String? = null,
  public val familyName: String? = null,
  public val appleUserId: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityTokenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Shortcut that fills the provider with GOOGLE_ANDROID and leaves every optional field null.
   */
  public constructor(identityToken: String) : this(ClientPlatform.GOOGLE_ANDROID, identityToken)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (identityToken != other.identityToken) return false
    if (email != other.email) return false
    if (givenName != other.givenName) return false
    if (familyName != other.familyName) return false
    if (appleUserId != other.appleUserId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + identityToken.hashCode()
      // A null field contributes 0, so null and a string hashing to 0 mix in the same way.
      result = result * 37 + (email?.hashCode() ?: 0)
      result = result * 37 + (givenName?.hashCode() ?: 0)
      result = result * 37 + (familyName?.hashCode() ?: 0)
      result = result * 37 + (appleUserId?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "provider=$provider"
    result += "identity_token=${sanitize(identityToken)}"
    // Null optional fields are left out of the text entirely, whereas an empty string still
    // appears.
    if (email != null) result += "email=${sanitize(email)}"
    if (givenName != null) result += "given_name=${sanitize(givenName)}"
    if (familyName != null) result += "family_name=${sanitize(familyName)}"
    if (appleUserId != null) result += "apple_user_id=${sanitize(appleUserId)}"
    return result.joinToString(prefix = "IdentityTokenResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter is a separate class constructed with the message's type URL, proto3 syntax and
     * no identity instance.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IdentityTokenResponse> = IdentityTokenResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IdentityTokenResponse::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.IdentityTokenResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
