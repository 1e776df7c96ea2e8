/*
 * Immutable protobuf message holding one string, the asset key, with encoding handed to the
 * companion ADAPTER. equals checks identity, then type, then unknown bytes, then the key. hashCode
 * folds the same two values with a factor of 37 and caches the result, and toString prints the key
 * under its protobuf name asset_key.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize

public class UpdateProfileImageResponse(
  @JvmField
  public val assetKey: String,
  unknownFields: okio.ByteString,
) : Message<UpdateProfileImageResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProfileImageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (assetKey != other.assetKey) return false
    return true
  }

  public override fun hashCode(): Int {
    // Starts from the unknown bytes' hash h and returns h*37 plus the key's hash, for example 2*37
    // + 5 = 79. A zero result is recomputed on the next call because zero means not cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + assetKey.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_key=${sanitize(assetKey)}"""
    return result.joinToString(prefix = "UpdateProfileImageResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    /**
     * Shared adapter for every instance; the type URL is the form used when the message is packed
     * into an Any.
     */
    @JvmField
    public val ADAPTER: UpdateProfileImageResponseAdapter =
        UpdateProfileImageResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    UpdateProfileImageResponse::class,
    "type.googleapis.com/auth_mgmt.UpdateProfileImageResponse",
    Syntax.PROTO_3,
    null,
    "auth_mgmt.proto"
  )
  }
}
