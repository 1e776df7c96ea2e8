/*
 * Models a proto3 request message with no declared fields, so its whole content is whatever
 * unknown fields were read. The companion ADAPTER copies those raw bytes through on encode and
 * decode and clears them on redact. An instance built with the defaults encodes to zero bytes.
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

class SoftDeleteAllConversationsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftDeleteAllConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields):
      SoftDeleteAllConversationsRequest = SoftDeleteAllConversationsRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftDeleteAllConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is computed from unknownFields on every call without caching, which matches equals
   * because that compares only those bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string is fixed and never shows the retained unknown bytes.
   */
  override fun toString(): String = "SoftDeleteAllConversationsRequest{}"

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SoftDeleteAllConversationsRequest> = object : ProtoAdapter<SoftDeleteAllConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftDeleteAllConversationsRequest::class, 
      "type.googleapis.com/pellevo.SoftDeleteAllConversationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: SoftDeleteAllConversationsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      // Only the raw unknown bytes are written, so the encoded length always equals
      // unknownFields.size.
      override fun encode(writer: ProtoWriter, value: SoftDeleteAllConversationsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SoftDeleteAllConversationsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SoftDeleteAllConversationsRequest {
        // Every tag is unrecognized here, so each field read is kept as raw bytes in the result.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SoftDeleteAllConversationsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the only state makes every redacted value equal to a default instance.
      override fun redact(value: SoftDeleteAllConversationsRequest):
          SoftDeleteAllConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
