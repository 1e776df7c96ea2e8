/*
 * Represents an unlike result that has no declared fields, so its whole content is whatever
 * unknown fields it was decoded with. ADAPTER passes those bytes through unchanged: decode
 * collects every tag as unknown, and both encoders write them back verbatim. Equality and hashing
 * depend only on those bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UnlikeMediaPostResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnlikeMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): UnlikeMediaPostResponse =
      UnlikeMediaPostResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlikeMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached. It is recomputed from the unknown bytes on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the text is always "UnlikeMediaPostResponse{}", whatever
    // unknown fields are held.
    return result.joinToString(prefix = "UnlikeMediaPostResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnlikeMediaPostResponse> = object :
        ProtoAdapter<UnlikeMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlikeMediaPostResponse::class, 
      "type.googleapis.com/pellevo.UnlikeMediaPostResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: UnlikeMediaPostResponse): Int {
        // With no declared fields, the size is exactly the preserved byte count, and it is 0 for a
        // fresh instance.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnlikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UnlikeMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnlikeMediaPostResponse {
        // Every tag is routed to readUnknownField, so all input bytes end up in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UnlikeMediaPostResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an instance with no unknown bytes, which then encodes to zero bytes.
      override fun redact(`value`: UnlikeMediaPostResponse): UnlikeMediaPostResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version identifier for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
