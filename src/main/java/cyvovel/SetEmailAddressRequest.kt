/*
 * An immutable protobuf message carrying a new_email string that defaults to empty. It has value
 * equality, a cached hash and a toString, and the SetEmailAddressRequestAdapter in the companion
 * handles its wire form.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class SetEmailAddressRequest(
  public val new_email: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetEmailAddressRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because there is no builder; use the constructor instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetEmailAddressRequest) return false
    if (unknownFields != other.unknownFields) return false
    // An empty value and an unset one compare equal, because both are stored as the empty string.
    if (new_email != other.new_email) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks an uncomputed hash. Once computed, the value is kept in the base class field.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + new_email.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // Unlike the optional fields in the other messages, new_email is always printed, even when
    // empty. It passes through sanitize before the parts are joined.
    add("new_email=${sanitize(new_email)}")
  }.joinToString(prefix = "SetEmailAddressRequest{", separator = ", ", postfix = "}")

  public companion object {
    @JvmField
    public val ADAPTER: SetEmailAddressRequestAdapter = SetEmailAddressRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SetEmailAddressRequest::class,
      "type.googleapis.com/auth_mgmt.SetEmailAddressRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
