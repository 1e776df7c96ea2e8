/*
 * Wraps a single string field as an immutable protobuf message and delegates all encoding and
 * decoding to its companion ADAPTER. The secondary constructor starts with no unknown bytes.
 * Equality and hashing take both the string and any unknown bytes into account, and toString
 * labels the value with its protobuf field name.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize

public class OAuthDataToken(
  @JvmField
  public val oauthDataToken: String,
  unknownFields: okio.ByteString,
) : Message<OAuthDataToken, Nothing>(ADAPTER, unknownFields) {
  /**
   * Lets callers build a message from the token alone, with an empty unknown-field set.
   */
  public constructor(oauthDataToken: String) : this(oauthDataToken, okio.ByteString.EMPTY)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OAuthDataToken) return false
    if (unknownFields != other.unknownFields) return false
    if (oauthDataToken != other.oauthDataToken) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed on the first call and cached in the base class; because 0 marks the empty cache, a
    // hash that comes out as 0 is computed again each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + oauthDataToken.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """oauth_data_token=${sanitize(oauthDataToken)}"""
    return result.joinToString(prefix = "OAuthDataToken{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: OAuthDataTokenAdapter =
        OAuthDataTokenAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    OAuthDataToken::class,
    "type.googleapis.com/auth_mgmt.CreateSessionRequest.OAuthDataToken",
    Syntax.PROTO_3,
    null,
    "auth_mgmt.proto"
  )
  }
}
