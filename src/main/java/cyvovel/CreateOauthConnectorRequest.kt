/*
 * An immutable protobuf message holding one optional credentials value of type OAuth2Response. It
 * has value equality, a cached hash and a readable toString. Encoding and decoding go through the
 * companion ADAPTER, an OauthConnectorRequestAdapter that is handed to the Message base class.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

public class CreateOauthConnectorRequest(
  public val credentials: OAuth2Response? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateOauthConnectorRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this message has no builder. New values must be made through the
   * constructor.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOauthConnectorRequest) return false
    // Unknown fields count toward equality. Two requests with the same credentials but different
    // preserved unknown bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (credentials != other.credentials) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks a hash not yet computed, and the result is stored in the base class field so
    // later calls skip the work. A hash that really comes out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (credentials?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // A null credentials value is left out, which gives CreateOauthConnectorRequest{} for an empty
    // request.
    credentials?.let { add("credentials=$it") }
  }.joinToString(prefix = "CreateOauthConnectorRequest{", separator = ", ", postfix = "}")

  public companion object {
    @JvmField
    public val ADAPTER: OauthConnectorRequestAdapter = OauthConnectorRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CreateOauthConnectorRequest::class,
      "type.googleapis.com/auth_mgmt.CreateOauthConnectorRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
