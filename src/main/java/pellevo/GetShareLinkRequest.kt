/*
 * Holds one conversation_id string as protobuf field 1 and converts it to and from wire bytes
 * through the companion ADAPTER. The size, the forward encode and the reverse encode all skip an
 * empty id, so the three must stay in agreement. Decode fills the id from tag 1 and keeps every
 * other tag in unknownFields. Instances never change after construction, and copy produces a
 * modified one.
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

public class GetShareLinkRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Its HIDDEN deprecation keeps Kotlin callers from reaching it.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkRequest) return false
    // Unknown bytes are part of equality, as well as the id.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the base class after the first computation; 0 means not computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is listed even when empty, after it passes through sanitize.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "GetShareLinkRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString = this.unknownFields): GetShareLinkRequest = GetShareLinkRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkRequest> =
        object : ProtoAdapter<GetShareLinkRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetShareLinkRequest::class,
      "type.googleapis.com/pellevo.GetShareLinkRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetShareLinkRequest): Int {
        var size = value.unknownFields.size
        // Example: a 10-character ASCII id adds 1 key byte, 1 length byte and 10 bytes, 12 in all.
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetShareLinkRequest) {
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkRequest) {
        // Unknown bytes come first because this writer prepends, and they must end up last.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
      }

      override fun decode(reader: ProtoReader): GetShareLinkRequest {
        // Starts empty, the proto3 default, in case tag 1 never appears.
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The last tag-1 value read wins.
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShareLinkRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // The id is kept; redaction only clears unknown bytes.
      override fun redact(`value`: GetShareLinkRequest): GetShareLinkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
