/*
 * Holds a sign-in request: an identity token, profile strings, the user id and a SignInSource.
 * Encoding and decoding are left to the SignInRequestAdapter held as ADAPTER. Equality, hashing
 * and toString all go over the same six fields, in declaration order, along with the unknown
 * fields.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A sign-in with an identity token and the profile that came with it. Strings default to "" and
 * source to APPLE_UNKNOWN, the values the adapter leaves off the wire.
 */
public class SignInRequest(
  public val identityToken: String = "",
  public val email: String = "",
  public val givenName: String = "",
  public val familyName: String = "",
  public val userId: String = "",
  public val source: SignInSource = SignInSource.APPLE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SignInRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The cheap reference check comes first; after it, the fields are compared in declaration order
   * and the first mismatch ends the check.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignInRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identityToken != other.identityToken) return false
    if (email != other.email) return false
    if (givenName != other.givenName) return false
    if (familyName != other.familyName) return false
    if (userId != other.userId) return false
    if (source != other.source) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's field, where 0 means not yet computed. Each field in turn
    // multiplies the running value by 37 and adds its own hash, so the same values in other fields
    // give a different result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identityToken.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + givenName.hashCode()
      result = result * 37 + familyName.hashCode()
      result = result * 37 + userId.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every string is passed through Wire's sanitize before being joined. source is printed by its
   * enum name, for example source=APPLE_UNKNOWN.
   */
  public override fun toString(): String = buildList {
    add("identityToken=${sanitize(identityToken)}")
    add("email=${sanitize(email)}")
    add("givenName=${sanitize(givenName)}")
    add("familyName=${sanitize(familyName)}")
    add("userId=${sanitize(userId)}")
    add("source=$source")
  }.joinToString(prefix = "SignInRequest{", separator = ", ", postfix = "}")

  public companion object {
    @JvmField
    public val ADAPTER: SignInRequestAdapter = SignInRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SignInRequest::class,
      "type.googleapis.com/auth_mgmt.SignInRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
