/*
 * An immutable protobuf message holding an optional birth_date Instant, with value equality, a
 * cached hash and a toString. Its companion ADAPTER is a CreateOauthConnectorRequestAdapter, which
 * encodes and decodes this type.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString
import java.time.Instant

public class SetBirthDateRequest(
  public val birth_date: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetBirthDateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values must be built with the constructor.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetBirthDateRequest) return false
    // Preserved unknown bytes count toward equality, as well as birth_date.
    if (unknownFields != other.unknownFields) return false
    if (birth_date != other.birth_date) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 mixes the two parts, and a null birth_date adds 0.
      result = result * 37 + (birth_date?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // Instant prints in its ISO-8601 text form. A null birth_date is left out, which gives
    // SetBirthDateRequest{}.
    birth_date?.let { add("birth_date=$it") }
  }.joinToString(prefix = "SetBirthDateRequest{", separator = ", ", postfix = "}")

  public companion object {
    @JvmField
    public val ADAPTER: CreateOauthConnectorRequestAdapter = CreateOauthConnectorRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SetBirthDateRequest::class,
      "type.googleapis.com/auth_mgmt.SetBirthDateRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
