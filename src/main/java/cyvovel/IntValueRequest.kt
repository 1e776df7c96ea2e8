/*
 * Carries a single int, with equality and hashing that count both the value and any unknown
 * fields. Encoding and decoding are left to the IntValueRequestAdapter held as ADAPTER.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Request carrying one int (field 2).
 */
public class IntValueRequest(
  public val value_: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntValueRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntValueRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  public override fun hashCode(): Int {
    // Message keeps the hash in a field where 0 means not yet computed, so it is worked out once.
    // For value_ 5 it is the unknown fields' hash times 37 plus 5. A hash that really is 0 is
    // worked out again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints the field under the name value, without the trailing underscore.
   */
  public override fun toString(): String = "IntValueRequest{value=$value_}"

  public companion object {
    @JvmField
    public val ADAPTER: IntValueRequestAdapter = IntValueRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IntValueRequest::class,
      "type.googleapis.com/auth_mgmt.IntValueRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
