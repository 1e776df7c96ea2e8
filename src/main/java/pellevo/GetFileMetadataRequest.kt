/*
 * Wraps one id string under protobuf tag 1 and converts it to and from wire bytes through the
 * companion ADAPTER. An empty id is never written and decodes back to empty, so a request with no
 * id and one with an empty id produce the same bytes. Tags other than 1 are stored in
 * unknownFields and written back out after the id. Copy is the way to get a changed instance.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.sanitize
import kotlin.Any
import kotlin.AssertionError
import kotlin.Boolean
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.Int
import kotlin.Long
import kotlin.Nothing
import kotlin.String
import kotlin.Suppress
import okio.ByteString

public class GetFileMetadataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFileMetadataRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFileMetadataRequest) return false
    // Unrecognized bytes must match too, not only the id.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A value of 0 marks the cached hash as not computed yet.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always included, after it passes through sanitize.
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "GetFileMetadataRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): GetFileMetadataRequest = GetFileMetadataRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFileMetadataRequest> =
        object : ProtoAdapter<GetFileMetadataRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetFileMetadataRequest::class,
      "type.googleapis.com/pellevo.GetFileMetadataRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetFileMetadataRequest): Int {
        var size = value.unknownFields.size
        // Example: the id "abc" adds 1 key byte, 1 length byte and 3 bytes of text, 5 in all.
        if (value.id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetFileMetadataRequest) {
        if (value.id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetFileMetadataRequest) {
        // Written first so that the back-to-front writer places these bytes after the id.
        writer.writeBytes(value.unknownFields)
        if (value.id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }
      }

      override fun decode(reader: ProtoReader): GetFileMetadataRequest {
        // Starts empty so that a message with no tag 1 still yields the proto3 default.
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 appears more than once, the last one decides the id.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFileMetadataRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id survives redaction; only unknown bytes are cleared.
      override fun redact(`value`: GetFileMetadataRequest): GetFileMetadataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
