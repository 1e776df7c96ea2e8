/*
 * Carries one binary image payload as an immutable protobuf message, with reading and writing done
 * by the companion ADAPTER. Equality and the cached hash compare the image bytes and the unknown
 * bytes by content. toString prints the image through ByteString's own formatting and does not run
 * it through sanitize as the string messages do.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax

public class UpdateProfileImageRequest(
  @JvmField
  public val profileImage: okio.ByteString,
  unknownFields: okio.ByteString,
) : Message<UpdateProfileImageRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built with the constructor or by decoding.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProfileImageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (profileImage != other.profileImage) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class after the first call unless the result is 0, which cannot be told
    // apart from a hash not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + profileImage.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """profile_image=$profileImage"""
    return result.joinToString(prefix = "UpdateProfileImageRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: UpdateProfileImageRequestAdapter =
        UpdateProfileImageRequestAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    UpdateProfileImageRequest::class,
    "type.googleapis.com/auth_mgmt.UpdateProfileImageRequest",
    Syntax.PROTO_3,
    null,
    "auth_mgmt.proto"
  )
  }
}
